package theme

import ru.hh.android.R

/**
 * Text appearances of list items' texts: a salary's medium body text and the link-coloured body text of an empty value.
 */
object ItemColors {
    val TextAppearance_Body2_FixedMedium: Int = R.style.TextAppearance_Body2_FixedMedium
    val TextAppearance_Body2_Link: Int = R.style.TextAppearance_Body2_Link
    /** The theme attribute of a list header's text colour. */
    val header_color: Int = android.R.attr.textColorPrimary
    /** The theme attribute of an error text's colour. */
    val ERROR: Int = android.R.attr.colorError
    /** The alignment of an error text under a list: centred. */
    val errorAlign: Int = android.view.View.TEXT_ALIGNMENT_CENTER
    /** The old vacancy header's salary amount, its gross label under it and a missing salary's placeholder. */
    val salaryTextStyle: Int = R.style.TextAppearance_Body2_FixedMedium
    val captionTextStyle: Int = R.style.TextAppearance_Caption
    val secondaryTextStyle: Int = R.style.TextAppearance_Body2_Secondary
    /** The style of the vacancy's response bar. */
    val defaultResponseBarStyle: Int = R.style.VacancyResponseBar
}
