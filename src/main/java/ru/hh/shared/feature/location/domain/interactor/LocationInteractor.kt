package ru.hh.shared.feature.location.domain.interactor

import android.Manifest
import android.content.Context
import android.location.Geocoder
import app.permissions.hasAllPermissions
import io.reactivex.Single
import java.io.IOException
import location.Location
import location.LocationData
import location.LocationDataResult
import location.LocationProvider
import locationresult.emptyLocationDataResult
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.feature.location.data.source.LocationPrefStorage
import toothpick.InjectConstructor

/**
 * The user's location for the screens that ask for it: the device's, kept in [LocationPrefStorage]
 * once found.
 */
@InjectConstructor
class LocationInteractor(
    private val context: Context,
    private val locationProvider: LocationProvider,
    private val locationPrefStorage: LocationPrefStorage,
) {

    /**
     * Without [doNotRequirePermissions] the location services are asked to be on and a fresh location
     * is taken; with it, only the last location the device already knows. With [doNotThrow] a
     * failure gives the location kept from before, when there is one.
     */
    fun requestLocation(doNotRequirePermissions: Boolean, doNotThrow: Boolean, source: HhtmLabel): Single<Location> {
        val deviceLocation = if (doNotRequirePermissions) {
            locationProvider.getLastKnownLocation()
        } else {
            locationProvider.ensureLocationEnabled().andThen(locationProvider.getCurrentLocation())
        }
        val location = deviceLocation
            .map { Location(it.latitude, it.longitude) }
            .doOnSuccess(locationPrefStorage::saveLocation)
        return if (doNotThrow) {
            location.onErrorResumeNext { error: Throwable ->
                locationPrefStorage.getLocation()?.let { Single.just(it) } ?: Single.error(error)
            }
        } else {
            location
        }
    }

    /**
     * [requestLocation] with the name of the region the location lies in, blank where the device
     * can't tell it. With [doNotThrow] a failure with nothing kept gives [emptyLocationDataResult].
     */
    fun getLocationData(doNotRequirePermissions: Boolean, doNotThrow: Boolean, source: HhtmLabel): Single<LocationDataResult> {
        val result = requestLocation(doNotRequirePermissions, doNotThrow, source)
            .map { LocationDataResult(LocationData(it.latitude, it.longitude, regionName(it))) }
        return if (doNotThrow) result.onErrorReturn { emptyLocationDataResult() } else result
    }

    fun hasLocationPermission(): Boolean =
        context.hasAllPermissions(Manifest.permission.ACCESS_COARSE_LOCATION) ||
            context.hasAllPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

    @Suppress("DEPRECATION")
    private fun regionName(location: Location): String {
        if (!Geocoder.isPresent()) return ""
        val address = try {
            Geocoder(context).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
        } catch (e: IOException) {
            null
        }
        return address?.adminArea ?: address?.locality ?: ""
    }
}
