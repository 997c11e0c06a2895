/*
 * Maps a ColorPalette onto the three border colors a component switches between at rest, when
 * pressed and when disabled. Each companion factory takes the resting color from the palette's
 * border tokens and the two state colors from its borderAlt tokens, building a new BorderColors on
 * every call. resolveBorderColor in BorderColorsKt then selects among the three fields by
 * interaction state.
 */
package ru.hh.shared.core.ui.alrorix.core.styles.border.internal

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ui.theme2.ColorPalette

@Immutable
internal data class BorderColors(
    val value: Color,
    val valuePressed: Color,
    val valueDisabled: Color
) {
    /**
     * Every factory reads the palette fresh on each call and keeps nothing, so its results follow
     * whatever palette is passed in.
     */
    companion object {
        fun forPrimary(allColors: ColorPalette) = BorderColors(
            value = allColors.border.token0,
            valuePressed = allColors.borderAlt.token1,
            valueDisabled = allColors.borderAlt.token0
        )

        fun forSecondary(allColors: ColorPalette) = BorderColors(
            value = allColors.border.token1,
            valuePressed = allColors.borderAlt.token3,
            valueDisabled = allColors.borderAlt.token2
        )

        /**
         * From Tertiary to Vivid, for border token n the pressed color is borderAlt token 2n+2 and
         * the disabled one is 2n+1; Tertiary's 2 gives 6 and 5. Primary and Secondary use 2n+1 and
         * 2n instead.
         */
        fun forTertiary(allColors: ColorPalette) = BorderColors(
            value = allColors.border.token2,
            valuePressed = allColors.borderAlt.token6,
            valueDisabled = allColors.borderAlt.token5
        )

        fun forTransparent(allColors: ColorPalette) = BorderColors(
            value = allColors.border.token3,
            valuePressed = allColors.borderAlt.token8,
            valueDisabled = allColors.borderAlt.token7
        )

        fun forOverlay(allColors: ColorPalette) = BorderColors(
            value = allColors.border.token4,
            valuePressed = allColors.borderAlt.token10,
            valueDisabled = allColors.borderAlt.token9
        )

        fun forConstant(allColors: ColorPalette) = BorderColors(
            value = allColors.border.token5,
            valuePressed = allColors.borderAlt.token12,
            valueDisabled = allColors.borderAlt.token11
        )

        fun forInverse(allColors: ColorPalette) = BorderColors(
            value = allColors.border.token6,
            valuePressed = allColors.borderAlt.token14,
            valueDisabled = allColors.borderAlt.token13
        )

        /**
         * Traced: forPositive(palette).resolveBorderColor(Pressed) gives
         * palette.borderAlt.token16, and Disabled gives borderAlt.token15. Every other state gives
         * border.token7.
         */
        fun forPositive(allColors: ColorPalette) = BorderColors(
            value = allColors.border.token7,
            valuePressed = allColors.borderAlt.token16,
            valueDisabled = allColors.borderAlt.token15
        )

        fun forNegative(allColors: ColorPalette) = BorderColors(
            value = allColors.border.token8,
            valuePressed = allColors.borderAlt.token18,
            valueDisabled = allColors.borderAlt.token17
        )

        fun forWarning(allColors: ColorPalette) = BorderColors(
            value = allColors.border.token9,
            valuePressed = allColors.borderAlt.token20,
            valueDisabled = allColors.borderAlt.token19
        )

        fun forAccent(allColors: ColorPalette) = BorderColors(
            value = allColors.border.token10,
            valuePressed = allColors.borderAlt.token22,
            valueDisabled = allColors.borderAlt.token21
        )
        fun forSpecial(allColors: ColorPalette) = BorderColors(
            value = allColors.border.token11,
            valuePressed = allColors.borderAlt.token24,
            valueDisabled = allColors.borderAlt.token23
        )

        fun forDreamy(allColors: ColorPalette) = BorderColors(
            value = allColors.border.token12,
            valuePressed = allColors.borderAlt.token26,
            valueDisabled = allColors.borderAlt.token25
        )

        fun forLovely(allColors: ColorPalette) = BorderColors(
            value = allColors.border.token13,
            valuePressed = allColors.borderAlt.token28,
            valueDisabled = allColors.borderAlt.token27
        )

        fun forVivid(allColors: ColorPalette) = BorderColors(
            value = allColors.border.token14,
            valuePressed = allColors.borderAlt.token30,
            valueDisabled = allColors.borderAlt.token29
        )
    }
}
