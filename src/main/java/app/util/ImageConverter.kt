/*
 * Contract for turning an image path into a converted image location.
 */
package app.util

interface ImageConverter {
    fun convert(filePath: String, squareCrop: Boolean): String?
}
