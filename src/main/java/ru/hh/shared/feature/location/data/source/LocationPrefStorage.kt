package ru.hh.shared.feature.location.data.source

import android.content.Context
import location.Location2
import ru.hh.shared.core.utils.android.storage.PrefsStorage
import toothpick.InjectConstructor

/**
 * The last location the device gave, kept on the device until it is cleared.
 */
@InjectConstructor
class LocationPrefStorage(context: Context) : PrefsStorage(context, "location_prefs") {

    fun saveLocation(location: Location2) {
        getPrefs().edit()
            .putString(KEY_LATITUDE, location.latitude.toString())
            .putString(KEY_LONGITUDE, location.longitude.toString())
            .apply()
    }

    fun getLocation(): Location2? {
        val latitude = getPrefs().getString(KEY_LATITUDE, null)?.toDoubleOrNull() ?: return null
        val longitude = getPrefs().getString(KEY_LONGITUDE, null)?.toDoubleOrNull() ?: return null
        return Location2(latitude, longitude)
    }

    fun hasLocation(): Boolean = getLocation() != null

    fun clear() = clearAll()

    private companion object {
        const val KEY_LATITUDE = "latitude"
        const val KEY_LONGITUDE = "longitude"
    }
}
