/*
 * Pairs a shadow style with the corner radius the shadow follows: Circle always reports a fully
 * circular radius, while Rect carries an explicit one.
 */
package ru.hh.shared.core.ui.alrorix.theme.shadow

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import app.ui.shadow2.AlrorixShadowStyle

@Immutable
sealed interface ShadowSpec {

    val shadowStyle: AlrorixShadowStyle
    val borderRadius: AlrorixBorderRadius

    @Immutable
    data class Circle(override val shadowStyle: AlrorixShadowStyle) : ShadowSpec {

        /**
         * Built anew on each access and not a constructor property, so data class equality and
         * copy ignore it.
         */
        override val borderRadius: AlrorixBorderRadius
            get() = AlrorixBorderRadius(AlrorixCornerSize.Circle)
    }

    @Immutable
    data class Rect(
        override val shadowStyle: AlrorixShadowStyle,
        override val borderRadius: AlrorixBorderRadius,
    ) : ShadowSpec
}
