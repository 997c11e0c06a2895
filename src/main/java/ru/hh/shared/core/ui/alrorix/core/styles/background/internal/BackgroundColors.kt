/*
 * Maps a ColorPalette onto the three background colors a component switches between: its resting
 * color, its pressed color and its disabled color. Every companion factory except forUniform reads
 * the resting color from the palette's background tokens and the other two from its foreground
 * tokens, and each call builds a new BackgroundColors. The extensions in BackgroundColorsKt then
 * pick one of the three fields by interaction state, both directly and through the animation spec
 * they build. A factory therefore only decides which tokens fill which state.
 */
package ru.hh.shared.core.ui.alrorix.core.styles.background.internal

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ui.color2.uniformColor
import ui.theme2.ColorPalette

@Immutable
internal data class BackgroundColors(
    val value: Color,
    val valuePressed: Color,
    val valueDisabled: Color
) {
    /**
     * Each factory reads the palette afresh on every call and keeps nothing. A different palette
     * passed in therefore yields different colors on the next call.
     */
    companion object {
        fun forPrimary(allColors: ColorPalette) = BackgroundColors(
            value = allColors.background.token0,
            valuePressed = allColors.foreground.token1,
            valueDisabled = allColors.foreground.token0
        )

        fun forSecondary(allColors: ColorPalette) = BackgroundColors(
            value = allColors.background.token1,
            valuePressed = allColors.foreground.token3,
            valueDisabled = allColors.foreground.token2
        )

        fun forTertiary(allColors: ColorPalette) = BackgroundColors(
            value = allColors.background.token3,
            valuePressed = allColors.foreground.token5,
            valueDisabled = allColors.foreground.token4
        )

        fun forTransparent(allColors: ColorPalette) = BackgroundColors(
            value = allColors.background.token4,
            valuePressed = allColors.foreground.token8,
            valueDisabled = allColors.foreground.token6
        )

        /**
         * From Overlay through ConstantSecondary the indices follow one pattern: for background
         * token n, pressed is foreground token 2n and disabled is 2n-1. For example, Overlay's
         * background 5 gives foreground 10 and 9.
         */
        fun forOverlay(allColors: ColorPalette) = BackgroundColors(
            value = allColors.background.token5,
            valuePressed = allColors.foreground.token10,
            valueDisabled = allColors.foreground.token9
        )

        fun forConstant(allColors: ColorPalette) = BackgroundColors(
            value = allColors.background.token6,
            valuePressed = allColors.foreground.token12,
            valueDisabled = allColors.foreground.token11
        )

        fun forInverse(allColors: ColorPalette) = BackgroundColors(
            value = allColors.background.token7,
            valuePressed = allColors.foreground.token14,
            valueDisabled = allColors.foreground.token13
        )

        /**
         * Traced: forPositive(palette).resolveBackgroundColor(Pressed) returns
         * palette.foreground.token16, and Disabled returns foreground.token15. Every other state
         * falls to background.token8.
         */
        fun forPositive(allColors: ColorPalette) = BackgroundColors(
            value = allColors.background.token8,
            valuePressed = allColors.foreground.token16,
            valueDisabled = allColors.foreground.token15
        )

        fun forNegative(allColors: ColorPalette) = BackgroundColors(
            value = allColors.background.token9,
            valuePressed = allColors.foreground.token18,
            valueDisabled = allColors.foreground.token17
        )

        fun forWarning(allColors: ColorPalette) = BackgroundColors(
            value = allColors.background.token10,
            valuePressed = allColors.foreground.token20,
            valueDisabled = allColors.foreground.token19
        )

        fun forAccent(allColors: ColorPalette) = BackgroundColors(
            value = allColors.background.token11,
            valuePressed = allColors.foreground.token22,
            valueDisabled = allColors.foreground.token21
        )

        fun forSpecial(allColors: ColorPalette) = BackgroundColors(
            value = allColors.background.token12,
            valuePressed = allColors.foreground.token24,
            valueDisabled = allColors.foreground.token23
        )

        fun forDreamy(allColors: ColorPalette) = BackgroundColors(
            value = allColors.background.token13,
            valuePressed = allColors.foreground.token26,
            valueDisabled = allColors.foreground.token25
        )

        fun forLovely(allColors: ColorPalette) = BackgroundColors(
            value = allColors.background.token14,
            valuePressed = allColors.foreground.token28,
            valueDisabled = allColors.foreground.token27
        )

        /**
         * Vivid ends the base tones at background token15; the Secondary factories below continue
         * from token16.
         */
        fun forVivid(allColors: ColorPalette) = BackgroundColors(
            value = allColors.background.token15,
            valuePressed = allColors.foreground.token30,
            valueDisabled = allColors.foreground.token29
        )

        fun forConstantSecondary(allColors: ColorPalette) = BackgroundColors(
            value = allColors.background.token16,
            valuePressed = allColors.foreground.token32,
            valueDisabled = allColors.foreground.token31
        )

        fun forInverseSecondary(allColors: ColorPalette) = BackgroundColors(
            value = allColors.background.token17,
            valuePressed = allColors.foreground.token35,
            valueDisabled = allColors.foreground.token33
        )

        /**
         * From PositiveSecondary on, the pattern shifts by one: for background token n, pressed is
         * foreground token 2n+1 and disabled is 2n. For example, background 18 gives foreground 37
         * and 36.
         */
        fun forPositiveSecondary(allColors: ColorPalette) = BackgroundColors(
            value = allColors.background.token18,
            valuePressed = allColors.foreground.token37,
            valueDisabled = allColors.foreground.token36
        )

        fun forNegativeSecondary(allColors: ColorPalette) = BackgroundColors(
            value = allColors.background.token19,
            valuePressed = allColors.foreground.token39,
            valueDisabled = allColors.foreground.token38
        )

        fun forWarningSecondary(allColors: ColorPalette) = BackgroundColors(
            value = allColors.background.token20,
            valuePressed = allColors.foreground.token41,
            valueDisabled = allColors.foreground.token40
        )

        // One color for every interaction state
        fun forUniform(allColors: ColorPalette) = BackgroundColors(
            value = allColors.uniformColor(),
            valuePressed = allColors.uniformColor(),
            valueDisabled = allColors.uniformColor()
        )

        fun forAccentSecondary(allColors: ColorPalette) = BackgroundColors(
            value = allColors.background.token21,
            valuePressed = allColors.foreground.token43,
            valueDisabled = allColors.foreground.token42
        )

        fun forSpecialSecondary(allColors: ColorPalette) = BackgroundColors(
            value = allColors.background.token22,
            valuePressed = allColors.foreground.token45,
            valueDisabled = allColors.foreground.token44
        )

        fun forDreamySecondary(allColors: ColorPalette) = BackgroundColors(
            value = allColors.background.token23,
            valuePressed = allColors.foreground.token47,
            valueDisabled = allColors.foreground.token46
        )

        fun forLovelySecondary(allColors: ColorPalette) = BackgroundColors(
            value = allColors.background.token24,
            valuePressed = allColors.foreground.token49,
            valueDisabled = allColors.foreground.token48
        )
    }
}
