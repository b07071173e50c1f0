/*
 * A callback that receives one image carousel item, which may be null.
 */
package app.util

import app.community.compose.ImageCarouselItem

interface ResultCallback {
    fun onResult(item: ImageCarouselItem?)
}
