/*
 * Holds one image URL; items are ordered by plain string comparison of url.
 */
package app.navigation2

public data class ImageItem(
    public val url: String
) : Comparable<ImageItem> {
    public override operator fun compareTo(other: ImageItem): Int = url.compareTo(other.url)
}
