package designsystem

/**
 * The theme attributes that the map's cluster markers take their colours and salary text from, and the
 * text colours of an enabled and a disabled title, and the text appearances of a list's header and action.
 */
object ThemeAttrs {
    val clusterBackgroundColor: Int = android.R.attr.colorAccent
    val clusterSalaryBackgroundColor: Int = android.R.attr.colorBackground
    val salaryTextAppearance: Int = android.R.attr.textAppearanceSmall
    val enabledTextColor: Int = android.R.attr.textColorPrimary
    val disabledTextColor: Int = android.R.attr.textColorTertiary
    val header_text_style: Int = android.R.attr.textAppearanceLarge
    val action_text_style: Int = android.R.attr.textAppearanceMedium
}
