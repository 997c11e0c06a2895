package theme

/**
 * Theme attributes that views tint themselves with; the app's theme gives their colours.
 */
object ThemeAttrs {
    val iconTint = android.R.attr.textColorSecondary
    val lowActivity = android.R.attr.colorError
    val mediumActivity = android.R.attr.colorControlNormal
    val highActivity = android.R.attr.colorAccent
}
