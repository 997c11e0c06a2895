package themeres

/**
 * Theme attributes of the service order's screens; the app's theme gives their drawables.
 */
object ThemeAttrs {
    val subtitleSheetIcon: Int = android.R.attr.alertDialogIcon
    /** The colours of the vacancy response bar's status: open, archived, turned down. */
    val defaultTextColor: Int = android.R.attr.textColorPrimary
    val archivedTextColor: Int = android.R.attr.textColorSecondary
    val rejectionTextColor: Int = android.R.attr.colorError
}
