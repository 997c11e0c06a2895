package images

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import androidx.core.content.ContextCompat
import bitmap.BitmapProvider
import ru.hh.shared.core.ui.design_system.molecules.cells.images.models.CellImage
import ru.hh.shared.core.utils.android.resolveAttr
import ui.dimens.dpToPxInt

/**
 * The placeholder as one drawable: its icon tinted by the theme's [CellImage.NetworkImage.Placeholder.LayeredResourceImage.tint],
 * [CellImage.NetworkImage.Placeholder.LayeredResourceImage.padding] dp inside a round background of the theme's colour. The
 * background is already drawn round, so the bitmap [transformations] have nothing to shape; the background alone when
 * the icon can't be loaded.
 */
@Suppress("UNUSED_PARAMETER")
fun CellImage.NetworkImage.Placeholder.LayeredResourceImage.resolveImageOrNull(
    context: Context,
    transformations: BitmapProvider,
): Drawable {
    val circle = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(context.resolveAttr(background))
    }
    val icon = ContextCompat.getDrawable(context, foreground)?.mutate() ?: return circle
    icon.setTint(context.resolveAttr(tint))
    val inset = padding.dpToPxInt()
    return LayerDrawable(arrayOf(circle, icon)).apply { setLayerInset(1, inset, inset, inset, inset) }
}
