package ui.address

import androidx.annotation.ColorInt

/**
 * color holds a packed ARGB color value, not a color resource id.
 */
data class AddressViewMetroStation(
    val name: String,
    @param:ColorInt val color: Int
)
