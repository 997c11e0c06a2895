package themeattrs

import androidx.annotation.AttrRes

/**
 * The theme attributes the paid services' cells colour their texts with.
 */
object ThemeAttrs {
    @AttrRes val titleColor: Int = android.R.attr.textColorPrimary
}
