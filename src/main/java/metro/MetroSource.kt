package metro

import androidx.annotation.ColorInt
import io.reactivex.Completable

/**
 * The metro lines' colours, by the line's id, for the metro stations a vacancy's address names.
 */
interface MetroSource {

    /** Loads the colours of the lines of the city [cityId]. */
    fun loadLineColors(cityId: String): Completable

    @ColorInt
    fun getMetroColorById(lineId: String): Int
}
