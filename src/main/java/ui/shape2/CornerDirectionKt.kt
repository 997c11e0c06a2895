package ui.shape2

import androidx.compose.ui.unit.LayoutDirection
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize

fun AlrorixBorderRadius.resolveBottomRightCorner(layoutDirection: LayoutDirection): AlrorixCornerSize {
    // The when covers every LayoutDirection with no else branch, so a new direction stops
    // compilation until each function handles it.
    return when (layoutDirection) {
        LayoutDirection.Ltr -> bottomEnd
        LayoutDirection.Rtl -> bottomStart
    }
}

/**
 * For either direction, returns the bottom corner that resolveBottomRightCorner does not.
 */
fun AlrorixBorderRadius.resolveBottomLeftCorner(layoutDirection: LayoutDirection): AlrorixCornerSize {
    return when (layoutDirection) {
        LayoutDirection.Ltr -> bottomStart
        LayoutDirection.Rtl -> bottomEnd
    }
}

/** Возвращает радиус угла, находящийся у верхней кромки. */
fun AlrorixBorderRadius.resolveTopRightCorner(layoutDirection: LayoutDirection): AlrorixCornerSize {
    return when (layoutDirection) {
        LayoutDirection.Ltr -> topEnd
        LayoutDirection.Rtl -> topStart
    }
}

/**
 * Returns the top corner that resolveTopRightCorner returns for the opposite direction.
 */
fun AlrorixBorderRadius.resolveTopLeftCorner(layoutDirection: LayoutDirection): AlrorixCornerSize {
    return when (layoutDirection) {
        LayoutDirection.Ltr -> topStart
        LayoutDirection.Rtl -> topEnd
    }
}
