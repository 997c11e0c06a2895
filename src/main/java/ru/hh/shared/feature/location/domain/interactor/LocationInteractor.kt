package ru.hh.shared.feature.location.domain.interactor

import io.reactivex.Single
import location.Location2
import location.LocationProvider
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.feature.location.data.source.LocationPrefStorage
import toothpick.InjectConstructor

/**
 * The user's location for the screens that ask for it: the device's, kept in [LocationPrefStorage]
 * once found.
 */
@InjectConstructor
class LocationInteractor(
    private val locationProvider: LocationProvider,
    private val locationPrefStorage: LocationPrefStorage,
) {

    /**
     * Without [doNotRequirePermissions] the location services are asked to be on and a fresh location
     * is taken; with it, only the last location the device already knows. With [doNotThrow] a
     * failure gives the location kept from before, when there is one.
     */
    fun requestLocation(doNotRequirePermissions: Boolean, doNotThrow: Boolean, source: HhtmLabel): Single<Location2> {
        val deviceLocation = if (doNotRequirePermissions) {
            locationProvider.getLastKnownLocation()
        } else {
            locationProvider.ensureLocationEnabled().andThen(locationProvider.getCurrentLocation())
        }
        val location = deviceLocation
            .map { Location2(it.latitude, it.longitude) }
            .doOnSuccess(locationPrefStorage::saveLocation)
        return if (doNotThrow) {
            location.onErrorResumeNext { error: Throwable ->
                locationPrefStorage.getLocation()?.let { Single.just(it) } ?: Single.error(error)
            }
        } else {
            location
        }
    }
}
