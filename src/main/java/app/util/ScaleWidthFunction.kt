/*
 * Gives the target width when downscaling, so that the short side becomes maxSize. With 2048, a
 * 4000x3000 image gets width 2048*4000/3000 = 2730.
 */
package app.util

object ScaleWidthFunction : Function3<Int, Int, Int, Int> {
    override fun invoke(maxSize: Int, width: Int, height: Int): Int  {
        return  if (width >= height) {
            ((maxSize.toFloat() * width) / height).toInt()
        } else {
            maxSize
        }
    }
}
