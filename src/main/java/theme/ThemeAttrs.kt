/*
 * Holds theme attribute ids, not colours: each is resolved against the theme in use when a view
 * tints itself. Most of them come from android.R.attr; the three status colours come from the
 * app's own R.attr, so the app's theme has to define those.
 */
package theme

import ru.hh.android.R

/**
 * Theme attributes that views tint themselves with (icons, activity levels, the job search status colours); the app's
 * theme gives their colours.
 */
object ThemeAttrs {
    val iconTint = android.R.attr.textColorSecondary
    val contrastColor = android.R.attr.textColorPrimary
    /**
     * The activity levels map low to the error colour, medium to the control colour and high to
     * the accent.
     */
    val lowActivity = android.R.attr.colorError
    val mediumActivity = android.R.attr.colorControlNormal
    val highActivity = android.R.attr.colorAccent
    val activeStatusColor: Int = R.attr.activeStatusColor
    val inactiveStatusColor: Int = R.attr.inactiveStatusColor
    val unspecifiedStatusColor: Int = R.attr.unspecifiedStatusColor
    /**
     * Several names share one attribute, such as placeholderBackground and placeholder_background,
     * so they always resolve to the same colour.
     */
    val dividerColor = android.R.attr.colorControlHighlight
    val swipeBackground = android.R.attr.colorError
    val swipeIconTint = android.R.attr.textColorPrimaryInverse
    val backgroundColor = android.R.attr.colorBackground
    val textColor = android.R.attr.textColorPrimary
    val markedResumeBackground = android.R.attr.colorControlHighlight
    val placeholderBackground = android.R.attr.colorControlHighlight
    val placeholderIconTint = android.R.attr.textColorSecondary
    val cellBackground = android.R.attr.colorBackground
    val actionTint = android.R.attr.colorAccent
    val blocked_resume_attr = android.R.attr.colorError
    val placeholder_background = android.R.attr.colorControlHighlight
    val placeholder_tint = android.R.attr.textColorSecondary
    val checkedIconTint = android.R.attr.colorAccent
    val placeholderTint = android.R.attr.textColorSecondary
    val letterTextColor = android.R.attr.textColorPrimaryInverse
    val letterBackground = android.R.attr.colorAccent
    val strokeColor = android.R.attr.colorControlHighlight
    val ERROR_TEXT = android.R.attr.textAppearanceSmall
    val errorColor = android.R.attr.colorError
    val primaryColor = android.R.attr.colorAccent
    val pressedColor = android.R.attr.colorControlHighlight
    val pressedContentColor = android.R.attr.textColorPrimary
}
