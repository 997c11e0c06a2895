package ru.hh.shared.core.platform_services.common.location.settings

import locationsettings.LocationSettingsError

/**
 * The device's location settings don't allow a location request, for the reason [settingsError] gives.
 */
class GeoLocationSettingsException(
    val settingsError: LocationSettingsError,
    cause: Throwable? = null,
) : Exception("Location settings don't allow the request: ${settingsError.javaClass.simpleName}", cause)
