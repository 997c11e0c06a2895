/*
 * Builds every text style once, when the object is first used, from the AlrorixTextTypography
 * sizes, and groups the styles by role into small holder classes. Most groups are public
 * properties, but textField and category are private and are reached only through functions.
 * Several styles take a size as it is and use copy to change only its weight, so their font size
 * and line height still follow that size.
 */
package ru.hh.shared.core.ui.alrorix.theme.resources.typography

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * The components' text styles by group and size (AlrorixTheme.typography.button.regular).
 */
@Immutable
object AlrorixTypography {

    /**
     * The regular button text is 16 sp on a 22 sp line and the small one is 14 sp on 20 sp, both
     * semibold.
     */
    val button: ButtonTypography = ButtonTypography(
        regular = AlrorixTextTypography.SubtitleSemibold2.toTextStyle(),
        small = AlrorixTextTypography.SubtitleSemibold3.toTextStyle(),
    )

    val title: TitleTypography = TitleTypography(medium = AlrorixTextTypography.TitleSemibold5.toTextStyle())

    val subtitle: SubtitleTypography = SubtitleTypography(
        medium = AlrorixTextTypography.SubtitleSemibold2.toTextStyle(),
        regular = AlrorixTextTypography.LabelRegular1.toTextStyle(),
    )

    /**
     * quaternaryMedium is LabelRegular4 (12 sp on a 16 sp line) with its weight raised to Medium.
     * Nothing else about the size changes.
     */
    val label: LabelTypography = LabelTypography(
        regular = AlrorixTextTypography.LabelRegular3.toTextStyle(),
        quaternaryMedium = AlrorixTextTypography.LabelRegular4.toTextStyle().copy(fontWeight = FontWeight.Medium),
    )

    /**
     * captionDense.large and label.regular both start from LabelRegular3 (14 sp on 20 sp). They
     * differ only in weight: Medium here and Normal there.
     */
    val captionDense: CaptionDenseTypography = CaptionDenseTypography(
        large = AlrorixTextTypography.LabelRegular3.toTextStyle().copy(fontWeight = FontWeight.Medium),
        medium = AlrorixTextTypography.LabelRegular4.toTextStyle().copy(fontWeight = FontWeight.Medium),
    )

    val paragraph: ParagraphTypography = ParagraphTypography(medium = AlrorixTextTypography.ParagraphRegular2.toTextStyle())

    val caption: CaptionTypography = CaptionTypography(regular = AlrorixTextTypography.LabelRegular4.toTextStyle())

    /** The regular label of medium size (status texts). */
    val medium: AlrorixTextTypography = AlrorixTextTypography.LabelRegular2

    /**
     * This is private, so callers reach it only through textField(). The value text is 16 sp on 24
     * sp and the label is 14 sp on 20 sp.
     */
    private val textField = TextFieldTypography(
        text = AlrorixTextTypography.ParagraphRegular2.toTextStyle(),
        label = AlrorixTextTypography.LabelRegular3.toTextStyle(),
    )

    /** The text field's value and label. */
    fun textField(): TextFieldTypography = textField

    private val category = CategoryTypography(AlrorixTextTypography.SubtitleSemibold2.toTextStyle())

    /** A category's headline text (a price, a section's name). */
    fun category(): CategoryTypography = category

    /**
     * Keeps its style private behind textStyle(), as TextFieldTypography does with its two styles.
     */
    @Immutable
    class CategoryTypography(private val textStyle: TextStyle) {
        fun textStyle(): TextStyle = textStyle
    }

    @Immutable
    class TextFieldTypography(private val text: TextStyle, private val label: TextStyle) {
        fun text(): TextStyle = text
        fun label(): TextStyle = label
    }

    @Immutable
    class ButtonTypography(val regular: TextStyle, val small: TextStyle)

    @Immutable
    class CaptionTypography(val regular: TextStyle)

    @Immutable
    class SubtitleTypography(val medium: TextStyle, val regular: TextStyle)

    @Immutable
    class TitleTypography(val medium: TextStyle)

    @Immutable
    class LabelTypography(val regular: TextStyle, val quaternaryMedium: TextStyle)

    /** The short dense captions of badges and counters. */
    @Immutable
    class CaptionDenseTypography(val large: TextStyle, val medium: TextStyle)

    @Immutable
    class ParagraphTypography(val medium: TextStyle)
}
