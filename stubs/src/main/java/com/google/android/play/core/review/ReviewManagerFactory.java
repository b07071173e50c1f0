// Stand-in for the Play In-App Review library, whose flow needs the Play Store app: the review flow is
// granted and, as on a device where Play decides not to show the card, ends at once.
package com.google.android.play.core.review;

import android.content.Context;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
