/*
 * Gives the target height when downscaling, so that the short side becomes maxSize. With 2048, a
 * 3000x4000 image gets height 2048*4000/3000 = 2730.
 */
package app.util

object ScaleHeightFunction : Function3<Int, Int, Int, Int> {
    override fun invoke(maxSize: Int, width: Int, height: Int): Int {
            return if (height >= width) {
                ((maxSize.toFloat() * height) / width).toInt()
            } else {
                maxSize
            }
    }
}
