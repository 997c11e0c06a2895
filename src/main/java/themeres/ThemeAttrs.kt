package themeres

/**
 * Theme attributes of the service order's screens; the app's theme gives their drawables.
 */
object ThemeAttrs {
    val subtitleSheetIcon: Int = android.R.attr.alertDialogIcon
}
