/*
 * Names the single kind of item an image carousel holds.
 */
package greg.io.care_app_android.ui.community

enum class ImageCarouselItemType {
    IMAGE_CAROUSEL
}
