/*
 * Defines the app's text styles as a Compose TypographyTheme. Every style is built on one
 * Inter-based FontFamily, so weight and style choose the font resource. hhTypography is composable
 * because it reads the current theme's text colour through appTheme() and the current density
 * through getTextDp. That means it must run inside a composition, and its result follows theme
 * changes. All styles except the two button styles use sp sizes, which scale with the user's font
 * setting, and share the padding and line-height settings below. The button styles are sized
 * through getTextDp instead.
 */
package ru.hh.shared.core.ui.design_system_theme.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.InterFonts
import ru.hh.shared.core.ui.design_system_theme.compose.core.TypographyTheme
import ru.hh.shared.core.ui.design_system_theme.compose.core.appTheme

/**
 * With Android's extra font padding switched off, the text's vertical size comes from lineHeight
 * and lineHeightStyle rather than from font ascent and descent metrics.
 */
private val platformTextStyle = PlatformTextStyle(
    includeFontPadding = false
)

/**
 * Center splits the space that lineHeight adds beyond the font's own height evenly above and below
 * the glyphs. Trim.None keeps that space on the first and last lines as well. For example, a
 * single line of bodyMedium3 (14 sp text, 20 sp line height) takes a 20 sp tall box with the
 * glyphs vertically centred.
 */
private val lineHeightStyle = LineHeightStyle(
    alignment = LineHeightStyle.Alignment.Center,
    trim = LineHeightStyle.Trim.None,
)

/**
 * Compose picks a face from this family by matching the requested weight and style.
 * FontWeight.Bold is mapped to the same semi-bold resource as SemiBold, so a Bold style renders
 * with the semi-bold face. Only FontWeight.Normal has an italic face, so italic styles at other
 * weights, such as bodyLarge4, are resolved by Compose's font matching from these five entries.
 */
private val fontFamily = FontFamily(
    Font(
        resId = InterFonts.regular,
        weight = FontWeight.Normal,
        style = FontStyle.Normal
    ),
    Font(
        resId = InterFonts.medium,
        weight = FontWeight.Medium,
        style = FontStyle.Normal
    ),
    Font(
        resId = InterFonts.semiBold,
        weight = FontWeight.SemiBold,
        style = FontStyle.Normal
    ),
    Font(
        resId = InterFonts.semiBold,
        weight = FontWeight.Bold,
        style = FontStyle.Normal
    ),
    Font(
        resId = InterFonts.italic,
        weight = FontWeight.Normal,
        style = FontStyle.Italic
    )
)

// Text size in sp equal to the given dp, so it does not follow the font scale
@Composable
private fun getTextDp(size: Int) = LocalDensity.current.run {
    // toSp divides by the current font scale, so the resulting size multiplied back by that scale
    // gives the same dp. For example, 16 at font scale 1.3 gives about 12.3 sp, which still
    // renders at 16 dp.
    size.dp.toSp()
}

/**
 * appTheme() is read separately for each style's colour. Each style is therefore tied to the theme
 * active during this composition, and calling hhTypography outside a composable is not possible.
 * bodyCaption is the only style that sets letterSpacing. The buttonRegular and buttonSmall styles
 * set no colour, platformStyle or lineHeightStyle, so those stay at TextStyle defaults unless
 * merged with another style. Their sizes come from getTextDp, so they keep a fixed dp size at any
 * font scale, while the other styles grow with it.
 */
@Composable
fun hhTypography() = TypographyTheme(
    headline1 = TextStyle(
        color = appTheme().textColor,
        fontSize = 34.sp,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        lineHeight = 40.sp,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    headline2 = TextStyle(
        color = appTheme().textColor,
        fontSize = 30.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        lineHeight = 36.sp,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    headline3 = TextStyle(
        color = appTheme().textColor,
        fontSize = 24.sp,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        lineHeight = 28.sp,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    headline4 = TextStyle(
        color = appTheme().textColor,
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        lineHeight = 24.sp,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    bodyLarge1 = TextStyle(
        color = appTheme().textColor,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        lineHeight = 20.sp,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    bodyLarge2 = TextStyle(
        color = appTheme().textColor,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        lineHeight = 20.sp,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    bodyLarge3 = TextStyle(
        color = appTheme().textColor,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Italic,
        fontFamily = fontFamily,
        lineHeight = 20.sp,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    bodyLarge4 = TextStyle(
        color = appTheme().textColor,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Italic,
        fontFamily = fontFamily,
        lineHeight = 20.sp,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    bodyMedium1 = TextStyle(
        color = appTheme().textColor,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        lineHeight = 18.sp,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    bodyMedium2 = TextStyle(
        color = appTheme().textColor,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        lineHeight = 18.sp,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    bodyMedium3 = TextStyle(
        color = appTheme().textColor,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        lineHeight = 20.sp,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    bodySmall1 = TextStyle(
        color = appTheme().textColor,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        lineHeight = 16.sp,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    bodySmall2 = TextStyle(
        color = appTheme().textColor,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        lineHeight = 16.sp,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    bodySmall3 = TextStyle(
        color = appTheme().textColor,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        lineHeight = 14.sp,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    bodySmall4 = TextStyle(
        color = appTheme().textColor,
        fontSize = 11.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        lineHeight = 13.sp,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    bodyCaption = TextStyle(
        color = appTheme().textColor,
        fontSize = 11.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        lineHeight = 13.sp,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle,
        letterSpacing = 0.06.sp
    ),
    bodyCaptionBold = TextStyle(
        color = appTheme().textColor,
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        lineHeight = 13.sp,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    label = TextStyle(
        color = appTheme().textColor,
        fontSize = 11.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        lineHeight = 13.sp,
        platformStyle = platformTextStyle,
        lineHeightStyle = lineHeightStyle
    ),
    buttonRegular = TextStyle(
        fontSize = getTextDp(16),
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        lineHeight = getTextDp(20)
    ),
    buttonSmall = TextStyle(
        fontSize = getTextDp(12),
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        lineHeight = getTextDp(16)
    )
)
