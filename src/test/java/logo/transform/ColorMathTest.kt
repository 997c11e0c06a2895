/*
 * Checks the colour helpers on ARGB ints: alpha blending over a background, distance between
 * colours, and clamping a channel to 0..255.
 */
package logo.transform

import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ColorMathTest {

    @Test
    fun `opaque colour covers what lies under it, half alpha mixes the two`() {
        // An opaque red over blue stays pure red.
        assertEquals(Color.RED, Color.RED.blendWith(Color.BLUE))
        // White at alpha 128 over black gives an opaque result with red 255 times 128/255, which
        // is 128.
        val half = Color.argb(128, 255, 255, 255).blendWith(Color.BLACK)
        assertEquals(255, Color.alpha(half))
        assertEquals(128, Color.red(half))
    }

    @Test
    fun `distance is zero for the same colour and greatest between black and white`() {
        assertEquals(0f, Color.GREEN.distanceTo(Color.GREEN), 0f)
        // Each of the three channels differs by the full range between black and white, and the
        // expected distance is 3.
        assertEquals(3f, Color.BLACK.distanceTo(Color.WHITE), 1e-6f)
    }

    @Test
    fun `channels are clamped to a byte`() {
        // Negative values clamp to 0 and values above 255 clamp to 255. Values in range pass
        // through unchanged.
        assertEquals(0, (-5).clampToByte())
        assertEquals(255, 300.clampToByte())
        assertEquals(17, 17.clampToByte())
    }
}
