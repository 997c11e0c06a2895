/*
 * Supplies a theme color as an attribute resource id rather than a resolved color value.
 */
package app.deeplink

import androidx.annotation.AttrRes

interface AttrProvider {
    @get:AttrRes
    val themeColorAttr: Int
}
