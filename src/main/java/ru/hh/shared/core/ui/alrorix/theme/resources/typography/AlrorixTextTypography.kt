/*
 * Stores each text size as a font size, a line height and a weight. toTextStyle turns a size into
 * a Compose TextStyle with only those three set, so the font family and every other attribute are
 * left at their defaults for callers to merge.
 */
package ru.hh.shared.core.ui.alrorix.theme.resources.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The text sizes of the design system: titles, subtitles, paragraphs and labels, 1 the largest of
 * each kind.
 */
enum class AlrorixTextTypography(
    private val fontSize: TextUnit,
    private val lineHeight: TextUnit,
    private val fontWeight: FontWeight,
) {
    TitleSemibold5(20.sp, 26.sp, FontWeight.SemiBold),
    SubtitleSemibold1(18.sp, 24.sp, FontWeight.SemiBold),
    SubtitleSemibold2(16.sp, 22.sp, FontWeight.SemiBold),
    SubtitleSemibold3(14.sp, 20.sp, FontWeight.SemiBold),
    ParagraphRegular2(16.sp, 24.sp, FontWeight.Normal),
    ParagraphRegular3(14.sp, 20.sp, FontWeight.Normal),
    LabelRegular1(18.sp, 24.sp, FontWeight.Normal),
    LabelRegular2(16.sp, 22.sp, FontWeight.Normal),
    LabelRegular3(14.sp, 20.sp, FontWeight.Normal),
    LabelRegular4(12.sp, 16.sp, FontWeight.Normal),
    LabelRegular5(11.sp, 14.sp, FontWeight.Normal);

    /**
     * Builds a new TextStyle on each call. AlrorixTypography calls it once per style and keeps the
     * result.
     */
    fun toTextStyle(): TextStyle = TextStyle(fontSize = fontSize, lineHeight = lineHeight, fontWeight = fontWeight)
}
