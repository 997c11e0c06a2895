/*
 * Tests how PartialRoundedShape builds its rounded outline on a 300 by 200 box at density 2. Each
 * expected corner radius comes from turning an AlrorixCornerSize into pixels the same way at that
 * size and density. The first test checks that start and end corners swap sides between LTR and
 * RTL. The second checks that a side with no rounding has its edge pushed to plus or minus
 * Float.MAX_VALUE.
 */
package ui.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.toCornerSize

@RunWith(RobolectricTestRunner::class)
class PartialRoundedShapeTest {

    /**
     * Each corner gets a different size, so a corner placed on the wrong side would fail its
     * assertion.
     */
    private val size = Size(300f, 200f)
    private val density = Density(2f)
    private val radius = AlrorixBorderRadius(
        topStart = AlrorixCornerSize.Static100,
        topEnd = AlrorixCornerSize.Static200,
        bottomStart = AlrorixCornerSize.Static300,
        bottomEnd = AlrorixCornerSize.Static400,
    )

    /**
     * Expected values are computed the same way the shape converts them, so the test does not
     * depend on the exact pixel number of each corner size.
     */
    private fun px(corner: AlrorixCornerSize) = corner.toCornerSize().toPx(size, density)

    /**
     * The cast assumes the shape always returns a rounded outline for these inputs.
     */
    private fun outline(shape: PartialRoundedShape, direction: LayoutDirection) =
        (shape.createOutline(size, direction, density) as Outline.Rounded).roundRect

    @Test
    fun `start corners sit on the left in LTR and on the right in RTL`() {
        val shape = PartialRoundedShape(borderRadius = radius)
        // In LTR, start is left and end is right: top left is Static100, top right Static200,
        // bottom left Static300 and bottom right Static400.
        val ltr = outline(shape, LayoutDirection.Ltr)
        assertEquals(px(AlrorixCornerSize.Static100), ltr.topLeftCornerRadius.x, 0f)
        assertEquals(px(AlrorixCornerSize.Static200), ltr.topRightCornerRadius.x, 0f)
        assertEquals(px(AlrorixCornerSize.Static300), ltr.bottomLeftCornerRadius.x, 0f)
        assertEquals(px(AlrorixCornerSize.Static400), ltr.bottomRightCornerRadius.x, 0f)

        // In RTL the start and end corners trade sides, so each top corner and each bottom corner
        // is swapped.
        val rtl = outline(shape, LayoutDirection.Rtl)
        assertEquals(px(AlrorixCornerSize.Static200), rtl.topLeftCornerRadius.x, 0f)
        assertEquals(px(AlrorixCornerSize.Static100), rtl.topRightCornerRadius.x, 0f)
        assertEquals(px(AlrorixCornerSize.Static400), rtl.bottomLeftCornerRadius.x, 0f)
        assertEquals(px(AlrorixCornerSize.Static300), rtl.bottomRightCornerRadius.x, 0f)
    }

    @Test
    fun `a side that is not rounded is pushed out of bounds`() {
        // With the top and end sides not rounded, the top edge goes to -Float.MAX_VALUE and the
        // right edge, which is the end side in LTR, goes to Float.MAX_VALUE.
        val rect = outline(PartialRoundedShape(roundTop = false, roundEnd = false, borderRadius = radius), LayoutDirection.Ltr)
        assertEquals(-Float.MAX_VALUE, rect.top, 0f)
        assertEquals(Float.MAX_VALUE, rect.right, 0f)
        // The left and bottom sides stay rounded, so they keep the box bounds of 0 and 200.
        assertEquals(0f, rect.left, 0f)
        assertEquals(200f, rect.bottom, 0f)
    }
}
