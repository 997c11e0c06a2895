/*
 * Metro station name with its color as a packed ARGB @ColorInt value.
 */
package ui.address

import androidx.annotation.ColorInt

data class AddressMetroStation(
    val name: String,
    @param:ColorInt val color: Int
)
