/*
 * Checks DominantColorExtractor on small bitmaps drawn pixel by pixel. The expected colour comes
 * from the bitmap's border or from a ring of the given radius, not from its middle. A transparent
 * border gives transparent, and two border colours with equal counts are averaged.
 */
package logo.transform

import android.graphics.Bitmap
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DominantColorExtractorTest {

    private val extractor = DominantColorExtractor()

    /**
     * Builds a square ARGB_8888 bitmap and sets each pixel from the lambda, taking x and y from 0
     * to size minus one.
     */
    private fun bitmap(size: Int, color: (x: Int, y: Int) -> Int): Bitmap =
        Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply {
            for (x in 0 until size) for (y in 0 until size) setPixel(x, y, color(x, y))
        }

    @Test
    fun `border colour wins, whatever the middle holds`() {
        // In the 8 by 8 bitmap the blue block covers x and y from 2 to 5, so the whole border is
        // white.
        val logo = bitmap(8) { x, y -> if (x in 2..5 && y in 2..5) Color.BLUE else Color.WHITE }

        assertEquals(Color.WHITE, extractor.findDominantColor(logo))
    }

    @Test
    fun `transparent border gives transparent`() {
        val logo = bitmap(8) { x, y -> if (x in 2..5 && y in 2..5) Color.RED else Color.TRANSPARENT }

        assertEquals(Color.TRANSPARENT, extractor.findDominantColor(logo))
    }

    @Test
    fun `tied border colours are averaged`() {
        // A red and blue checkerboard: each colour counts 14 on the 8 by 8 border.
        val logo = bitmap(8) { x, y -> if ((x + y) % 2 == 0) Color.RED else Color.BLUE }

        // The tie has to go to the average colour, not to either of the two colours.
        val colour = extractor.findDominantColor(logo)

        assertEquals(255, Color.alpha(colour))
        // Red (255,0,0) averaged with blue (0,0,255) gives 127.5 per channel, and the check
        // expects 128, so the average is rounded up.
        assertEquals(128, Color.red(colour))
        assertEquals(128, Color.blue(colour))
    }

    @Test
    fun `ring colour is the most frequent one on the circle`() {
        val logo = bitmap(9) { _, _ -> Color.GREEN }

        // In a 9 by 9 bitmap that is green everywhere, every pixel on the radius 3 ring is green.
        assertEquals(Color.GREEN, extractor.dominantColorOnRing(logo, 3))
    }
}
