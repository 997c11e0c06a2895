package ui.border

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize

/**
 * Sealed-интерфейс для единообразной работы с бордером.
 *
 * Позволяет использовать примитивы, при этом содержит все необходимые настройки:
 *
 * [width] - толщина бордера
 *
 * [color] - цвет
 *
 * [borderRadius] - радиус скругления бордера
 */
@Immutable
sealed interface BorderStyle {
    val borderRadius: AlrorixBorderRadius
    val width: Dp
    val color: Color

    @Immutable
    data class Circle(
        override val width: Dp,
        override val color: Color,
    ) : BorderStyle {
        /**
         * This is not a constructor property, so equals and hashCode ignore it. A new circular
         * radius is built on each read.
         */
        override val borderRadius: AlrorixBorderRadius
            get() = AlrorixBorderRadius(AlrorixCornerSize.Circle)
    }

    /**
     * Rect takes its radius in the constructor, so the radius counts in equality.
     */
    @Immutable
    data class Rect(
        override val width: Dp,
        override val color: Color,
        override val borderRadius: AlrorixBorderRadius,
    ) : BorderStyle
}
