/*
 * Requests the device location and loads suggested area strings as Singles, each call tagged with
 * an HhtmLabel, and reports the location permission state synchronously.
 */
package search.contracts

import io.reactivex.Single
import location.Location
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel

interface LocationProvider {
    fun requestLocation(
            forcePermissions: Boolean,
            forceGps: Boolean,
            source: HhtmLabel
    ): Single<Location>

    fun loadSuggestedAreas(hhtmLabel: HhtmLabel): Single<List<String>>

    val isLocationPermissionGranted: Boolean
}
