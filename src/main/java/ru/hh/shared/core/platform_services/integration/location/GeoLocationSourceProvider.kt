/*
 * Supplies the LocationProvider, returning the Google fused location source when GOOGLE services
 * are available and the fallback geo source otherwise.
 */
package ru.hh.shared.core.platform_services.integration.location

import javax.inject.Provider

import location.LocationProvider

import ru.hh.shared.core.platform_services.common.PlatformServices
import ru.hh.shared.core.platform_services.fallback.location.FallbackGeoLocationSource
import ru.hh.shared.core.platform_services.gms.location.GoogleFusedLocationSource

import toothpick.InjectConstructor

@InjectConstructor
class GeoLocationSourceProvider(
    private val googleLocationSource: GoogleFusedLocationSource,
    private val fallbackGeoLocationSource: FallbackGeoLocationSource,
    private val platformServices: PlatformServices,
) : Provider<LocationProvider> {
    /**
     * Only GOOGLE is checked here, so any other platform, such as RUSTORE, gets the fallback
     * source.
     */
    override fun get(): LocationProvider =
        if (platformServices.isAvailable(PlatformServices.Type.GOOGLE)) googleLocationSource else fallbackGeoLocationSource
}
