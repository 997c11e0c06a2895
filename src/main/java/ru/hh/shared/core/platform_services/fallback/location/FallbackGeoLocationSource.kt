/*
 * Answers location requests from the system LocationManager alone, using whichever of the network
 * and GPS providers are switched on. The newest stored fix serves as the last known location, and
 * the first fix reported gives the current one. When no provider is enabled, the error is a
 * GeoLocationSettingsException with SettingsChangeUnavailable.
 */
package ru.hh.shared.core.platform_services.fallback.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import io.reactivex.Completable
import io.reactivex.Single
import location.LocationProvider
import locationsettings.LocationSettingsError
import ru.hh.shared.core.platform_services.common.location.settings.GeoLocationSettingsException
import toothpick.InjectConstructor

/**
 * The device's location through the system location manager, for devices without Google services:
 * the network and GPS providers that are switched on.
 */
@InjectConstructor
class FallbackGeoLocationSource(
    private val context: Context,
) : LocationProvider {

    private val locationManager: LocationManager
        get() = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    override fun ensureLocationEnabled(): Completable = Completable.fromAction {
        if (enabledProviders().isEmpty()) {
            throw GeoLocationSettingsException(LocationSettingsError.SettingsChangeUnavailable())
        }
    }

    /**
     * The newest of the providers' last known locations.
     */
    @SuppressLint("MissingPermission")
    override fun getLastKnownLocation(): Single<Location> = Single.fromCallable {
        // Picks the newest fix by time. With a network fix at 1000 ms and a GPS fix at 2000 ms,
        // the GPS fix wins. No stored fix, or no enabled provider, ends in NoSuchElementException.
        enabledProviders().mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            ?: throw NoSuchElementException("No last known location")
    }

    /**
     * The first location that an enabled provider reports.
     */
    @SuppressLint("MissingPermission")
    override fun getCurrentLocation(): Single<Location> = Single.create { emitter ->
        val provider = enabledProviders().firstOrNull()
        if (provider == null) {
            emitter.onError(GeoLocationSettingsException(LocationSettingsError.SettingsChangeUnavailable()))
            return@create
        }
        val listener = LocationListener { location -> emitter.onSuccess(location) }
        // RxJava runs this on dispose and also right after onSuccess, so updates stop after the
        // first fix.
        emitter.setCancellable { locationManager.removeUpdates(listener) }
        // A zero interval and zero distance ask for fixes as soon as they come, and callbacks
        // arrive on the main looper. With both providers on, network is used because it comes
        // first.
        locationManager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
    }

    private fun enabledProviders(): List<String> =
        listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)
            .filter { locationManager.isProviderEnabled(it) }
}
