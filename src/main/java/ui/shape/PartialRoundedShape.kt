/*
 * Compose Shape whose outline is one RoundRect with rounding only on the chosen sides. Each side
 * flag decides whether that edge sits on the component's bounds or at plus or minus
 * Float.MAX_VALUE. Start and end map to left and right in LTR and swap in RTL. All four radii come
 * from AlrorixBorderRadius, resolved per layout direction by the shape2 helpers and converted to
 * pixels against the given size and density.
 */
package ui.shape

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import ui.shape2.resolveBottomLeftCorner
import ui.shape2.resolveBottomRightCorner
import ui.shape2.resolveTopLeftCorner
import ui.shape2.resolveTopRightCorner
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.toCornerSize

/**
 * The defaults round every side, which gives an ordinary rounded rectangle. borderRadius has no
 * default and supplies all four corner radii.
 */
class PartialRoundedShape(
                                 private val roundStart: Boolean = true,
                                 private val roundEnd: Boolean = true,
                                 private val roundTop: Boolean = true,
                                 private val roundBottom: Boolean = true,
                                 private val borderRadius: AlrorixBorderRadius
                                         ) : Shape {

    /**
     * Example: an LTR box of 100 by 40 with roundStart false and the other flags true gets left
     * -Float.MAX_VALUE, top 0, right 100 and bottom 40. Only the two right-hand corners show their
     * radius. Under RTL the same flags flatten the right side instead.
     */
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // Sides that are not rounded are pushed far out of bounds so their corners stay hidden
        val rect = RoundRect(
            left = if (if (layoutDirection == LayoutDirection.Ltr) roundStart else roundEnd) 0f else -Float.MAX_VALUE,
            top = if (roundTop) 0f else -Float.MAX_VALUE,
            right = if (if (layoutDirection == LayoutDirection.Ltr) roundEnd else roundStart) size.width else Float.MAX_VALUE,
            bottom = if (roundBottom) size.height else Float.MAX_VALUE,
            bottomLeftCornerRadius = CornerRadius(
                borderRadius.resolveBottomLeftCorner(layoutDirection).toCornerSize().toPx(size, density)
            ),
            topRightCornerRadius = CornerRadius(
                borderRadius.resolveTopRightCorner(layoutDirection).toCornerSize().toPx(size, density)
            ),
            topLeftCornerRadius = CornerRadius(
                borderRadius.resolveTopLeftCorner(layoutDirection).toCornerSize().toPx(size, density)
            ),
            bottomRightCornerRadius = CornerRadius(
                borderRadius.resolveBottomRightCorner(layoutDirection).toCornerSize().toPx(size, density)
            ),
                                          )
        return Outline.Rounded(rect)
    }
}
