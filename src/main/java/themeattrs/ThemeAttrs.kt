package themeattrs

import androidx.annotation.AttrRes

/**
 * The theme attributes the paid services' cells colour their texts with (a package's excluded
 * options in the disabled one).
 */
object ThemeAttrs {
    @AttrRes val titleColor: Int = android.R.attr.textColorPrimary
    @AttrRes val disabledTextColor: Int = android.R.attr.textColorTertiary
}
