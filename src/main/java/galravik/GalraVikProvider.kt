/*
 * Gives a view a shadow outline. The outline is a rounded rectangle that reaches past the view's
 * left and right edges and has a fixed alpha.
 */
package galravik

import android.graphics.Outline
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.RequiresApi
import ui.dimens.dpToPx
import ui.dimens.dpToPxInt

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class GalraVikProvider(
    private val shadowOpacity: Float = 0.4f,
    private val cornerRadius: Float = 8f.dpToPx(),
    private val leftAndRightOffsetShadow: Int = 4.dpToPxInt()
) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // The offset is added on both sides. With a 4px offset, a 100px-wide view gets an outline
        // from -4 to 104, while the top and bottom stay at the view's edges.
        outline.setRoundRect(
            -leftAndRightOffsetShadow,
            0,
            view.width + leftAndRightOffsetShadow,
            view.height,
            cornerRadius
        )
        outline.alpha = shadowOpacity
    }
}
