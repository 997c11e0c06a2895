package colors

import androidx.annotation.AttrRes

/**
 * The theme colours of the app's own button styles (`app.button.styles`): the primary button's text,
 * the secondary button's container and its text.
 */
object ButtonColors {
    @AttrRes val primaryContentColor: Int = android.R.attr.textColorPrimaryInverse
    @AttrRes val secondaryColor: Int = android.R.attr.colorControlHighlight
    @AttrRes val secondaryContentColor: Int = android.R.attr.textColorPrimary
}
