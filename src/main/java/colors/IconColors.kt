/*
 * Builds the tint set an icon draws with from a palette. Each companion factory picks one enabled
 * colour from the palette's icon tokens and passes it through one private helper, so every style
 * shares the same disabled colour and alpha. Callers pass the current ColorPalette on each call
 * and nothing is cached, so a theme change shows on the next call.
 */
package colors

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ui.theme2.ColorPalette

/**
 * Tint of an icon in the enabled and disabled states. disabledIconAlpha is applied on top of
 * disabledContentColor.
 */
@Immutable
data class IconColors(
    val contentColor: Color,
    val disabledContentColor: Color,
    val disabledIconAlpha: Float,
) {
    /**
     * One factory per ComponentIconStyle; each reads its tint from the palette's icon tokens.
     */
    companion object {
        /**
         * An alpha of 1 leaves disabledContentColor unchanged, so the disabled look comes from the
         * colour token alone. Lowering this constant would dim the disabled state of every factory
         * at once.
         */
        const val DEFAULT_DISABLED_ICON_ALPHA = 1f

        /**
         * Only the enabled tint differs between styles. For example, primary yields contentColor =
         * icon.primary, disabledContentColor = icon.disabled and disabledIconAlpha = 1f.
         */
        private fun fromTint(tint: Color, allColors: ColorPalette) = IconColors(
            contentColor = tint,
            disabledContentColor = allColors.icon.disabled,
            disabledIconAlpha = DEFAULT_DISABLED_ICON_ALPHA,
        )

        fun primary(allColors: ColorPalette) = fromTint(allColors.icon.primary, allColors)

        fun secondary(allColors: ColorPalette) = fromTint(allColors.icon.secondary, allColors)

        fun tertiary(allColors: ColorPalette) = fromTint(allColors.icon.tertiary, allColors)

        fun contrast(allColors: ColorPalette) = fromTint(allColors.icon.contrast, allColors)

        fun contrastSecondary(allColors: ColorPalette) = fromTint(allColors.icon.contrastSecondary, allColors)

        fun accent(allColors: ColorPalette) = fromTint(allColors.icon.accent, allColors)

        fun accentSecondary(allColors: ColorPalette) = fromTint(allColors.icon.accentSecondary, allColors)

        fun positive(allColors: ColorPalette) = fromTint(allColors.icon.positive, allColors)

        fun positiveSecondary(allColors: ColorPalette) = fromTint(allColors.icon.positiveSecondary, allColors)

        fun negative(allColors: ColorPalette) = fromTint(allColors.icon.negative, allColors)

        fun negativeSecondary(allColors: ColorPalette) = fromTint(allColors.icon.negativeSecondary, allColors)

        fun warning(allColors: ColorPalette) = fromTint(allColors.icon.warning, allColors)

        fun warningSecondary(allColors: ColorPalette) = fromTint(allColors.icon.warningSecondary, allColors)

        fun special(allColors: ColorPalette) = fromTint(allColors.icon.special, allColors)

        fun specialSecondary(allColors: ColorPalette) = fromTint(allColors.icon.specialSecondary, allColors)
    }
}
