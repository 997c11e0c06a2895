package location

import android.content.Context
import com.patloew.rxlocation.RxLocation
import javax.inject.Provider
import toothpick.InjectConstructor

/**
 * The Google location services client of the app.
 */
@InjectConstructor
class RxLocationProvider(
    private val context: Context,
) : Provider<RxLocation> {

    override fun get(): RxLocation = RxLocation(context)
}
