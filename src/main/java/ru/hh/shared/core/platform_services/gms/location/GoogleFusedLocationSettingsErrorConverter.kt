/*
 * Maps errors from a location settings check into a GeoLocationSettingsException, which keeps the
 * original throwable as its cause. convert chooses the category by the error's type, and only a
 * StatusException is examined further, by its status code, in toSettingsError.
 */
package ru.hh.shared.core.platform_services.gms.location

import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.patloew.rxlocation.GoogleApiConnectionException
import com.patloew.rxlocation.StatusException
import locationsettings.LocationSettingsError
import ru.hh.shared.core.platform_services.common.location.settings.GeoLocationSettingsException
import toothpick.InjectConstructor

@InjectConstructor
class GoogleFusedLocationSettingsErrorConverter {
  private fun toSettingsError(error: StatusException): LocationSettingsError =
    with(error.status) {
      when (statusCode) {
        // Only this branch keeps the status's resolution intent, which a caller needs to start the
        // system resolution flow; the other branches drop it.
        CommonStatusCodes.RESOLUTION_REQUIRED -> LocationSettingsError.Resolvable(
          statusCode = statusCode,
          message = statusMessage,
          resolutionIntent = resolution
        )
        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> LocationSettingsError.SettingsChangeUnavailable()
        else -> LocationSettingsError.Unknown()
      }
    }

  /**
   * Any throwable other than these two library exceptions becomes Unknown, but the original error
   * is still attached as the cause.
   */
  fun convert(error: Throwable) = GeoLocationSettingsException(
    settingsError = when (error) {
      is StatusException -> toSettingsError(error)
      is GoogleApiConnectionException -> LocationSettingsError.ConnectionFailed()
      else -> LocationSettingsError.Unknown()
    },
    cause = error
  )
}
