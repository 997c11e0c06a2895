package metro

import androidx.annotation.ColorInt

/**
 * The metro lines' colours, by the line's id, for the metro stations a vacancy's address names.
 */
interface MetroSource {

    @ColorInt
    fun getMetroColorById(lineId: String): Int
}
