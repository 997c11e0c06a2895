package coloring

import android.graphics.drawable.Drawable

/**
 * A view whose drawables take the theme's colours: those it tints with the default tint.
 */
interface ColoredDrawablesProvider {
    val coloredDrawables: MutableList<Drawable>
}
