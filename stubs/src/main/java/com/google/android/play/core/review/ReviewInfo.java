// Stand-in for the Play In-App Review library: the token of a granted review flow.
package com.google.android.play.core.review;

public class ReviewInfo {
}
