/*
 * Keeps the last device location in the "location_prefs" preferences as latitude and longitude
 * strings. It also implements LocationStorage by writing the two employers' geo permission flags
 * to the same file. Writes go through apply, and reads parse the strings back into a Location.
 */
package ru.hh.shared.feature.location.data.source

import android.content.Context
import location.Location
import ru.hh.shared.core.utils.android.storage.PrefsStorage
import ru.hh.shared.feature.location.data.storage.LocationStorage
import toothpick.InjectConstructor

/**
 * The last location the device gave, kept on the device until it is cleared.
 */
@InjectConstructor
class LocationPrefStorage(context: Context) : PrefsStorage(context, "location_prefs"), LocationStorage {

    fun saveLocation(location: Location) {
        getPrefs().edit()
            .putString(KEY_LATITUDE, location.latitude.toString())
            .putString(KEY_LONGITUDE, location.longitude.toString())
            .apply()
    }

    fun getLocation(): Location? {
        // If either key is missing or is not a number, the result is null, so getLocation, and
        // hasLocation with it, report a location only when both halves parse.
        val latitude = getPrefs().getString(KEY_LATITUDE, null)?.toDoubleOrNull() ?: return null
        val longitude = getPrefs().getString(KEY_LONGITUDE, null)?.toDoubleOrNull() ?: return null
        return Location(latitude, longitude)
    }

    fun hasLocation(): Boolean = getLocation() != null

    fun clear() = clearAll()

    override fun setGeoPermissionForEmployersGranted(isGranted: Boolean) {
        getPrefs().edit().putBoolean(KEY_GEO_FOR_EMPLOYERS_GRANTED, isGranted).apply()
    }

    /**
     * Only ever stores true.
     */
    override fun markGeoPermissionForEmployersRequested() {
        getPrefs().edit().putBoolean(KEY_GEO_FOR_EMPLOYERS_REQUESTED, true).apply()
    }

    private companion object {
        const val KEY_LATITUDE = "latitude"
        const val KEY_LONGITUDE = "longitude"
        const val KEY_GEO_FOR_EMPLOYERS_GRANTED = "geo_for_employers_granted"
        const val KEY_GEO_FOR_EMPLOYERS_REQUESTED = "geo_for_employers_requested"
    }
}
