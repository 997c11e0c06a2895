package designsystem

/**
 * The theme attributes that the map's cluster markers take their colours and salary text from.
 */
object ThemeAttrs {
    val clusterBackgroundColor: Int = android.R.attr.colorAccent
    val clusterSalaryBackgroundColor: Int = android.R.attr.colorBackground
    val salaryTextAppearance: Int = android.R.attr.textAppearanceSmall
}
