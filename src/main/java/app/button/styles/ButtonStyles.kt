package app.button.styles

import theme.ThemeAttrs
import colors.ButtonColors
import ru.hh.shared.core.ui.design_system.buttons.styles.ButtonStateStyle
import ru.hh.shared.core.ui.design_system.buttons.styles.ButtonStyle
import ru.hh.shared.core.ui.design_system.models.CornersStyle

/**
 * Стили кнопок, которыми можно воспользоваться в фиче как
 * ```kotlin
 *  Button(
 *      text = "Текст",
 *      style = ButtonStyle.primaryButtonStyle()
 *  )
 * ```
 */

fun ButtonStyle.Companion.primaryButtonStyle() = ButtonStateStyle(
    container = ThemeAttrs.primaryColor,
    border = ThemeAttrs.primaryColor,
    content = ButtonColors.primaryContentColor,
    corners = CornersStyle.StadiumFullRound,
    null,
).let { buttonStateStyle ->
    ButtonStyle(
        default = buttonStateStyle,
        pressed = buttonStateStyle.copy(
            container = ThemeAttrs.pressedColor,
            // TODO В зависимости от цвета фона выбирать white или dark
            content = ThemeAttrs.pressedContentColor,
        ),
    )
}

/**
 * Same shape as the primary style; only the default colours differ. The pressed state takes the
 * theme's pressed container and content, so both styles look alike when pressed. Border, corners
 * and the positional null argument carry over through copy, so the border keeps the secondary
 * colour.
 */
fun ButtonStyle.Companion.secondaryButtonStyle() = ButtonStateStyle(
    container = ButtonColors.secondaryColor,
    border = ButtonColors.secondaryColor,
    content = ButtonColors.secondaryContentColor,
    corners = CornersStyle.StadiumFullRound,
    null,
).let { buttonStateStyle ->
    ButtonStyle(
        default = buttonStateStyle,
        pressed = buttonStateStyle.copy(
            container = ThemeAttrs.pressedColor,
            // TODO В зависимости от цвета фона выбирать white или dark
            content = ThemeAttrs.pressedContentColor,
        ),
    )
}
