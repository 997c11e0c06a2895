/*
 * Implements LocationProvider on top of RxLocation's fused location API. A single lazily built
 * LocationRequest serves both the settings check and the current-location updates, so both use the
 * same request parameters. Errors from the settings check are translated by the converter, while
 * location errors pass through unchanged.
 */
package ru.hh.shared.core.platform_services.gms.location

import android.annotation.SuppressLint
import android.location.Location
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.patloew.rxlocation.RxLocation
import io.reactivex.Completable
import io.reactivex.Single
import location.LocationProvider
import toothpick.InjectConstructor

@InjectConstructor
class GoogleFusedLocationSource(
  private val rxLocation: RxLocation,
  private val errorConverter: GoogleFusedLocationSettingsErrorConverter
) : LocationProvider {
  private val locationRequest: LocationRequest by lazy { LocationRequest.create() }
  private val locationSettingsRequest: LocationSettingsRequest by lazy {
    LocationSettingsRequest.Builder()
      .addLocationRequest(locationRequest)
      .setAlwaysShow(true).build()
  }

  /**
   * The settings result value is dropped, so subscribers see only completion or a converted
   * GeoLocationSettingsException.
   */
  override fun ensureLocationEnabled(): Completable =
    rxLocation
      .settings()
      .check(locationSettingsRequest)
      .ignoreElement()
      .onErrorResumeNext { error -> Completable.error(errorConverter.convert(error)) }

  /**
   * The lint check is suppressed here, so location permission has to be granted before
   * subscribing.
   */
  @SuppressLint("MissingPermission")
  override fun getLastKnownLocation(): Single<Location> = rxLocation.location().lastLocation().toSingle()

  @SuppressLint("MissingPermission")
  override fun getCurrentLocation(): Single<Location> = rxLocation.location().updates(locationRequest).firstOrError()
}
