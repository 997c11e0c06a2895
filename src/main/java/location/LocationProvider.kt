/*
 * Declares Rx location access: one Completable enablement check and two Single location queries.
 */
package location

import android.location.Location
import io.reactivex.Completable
import io.reactivex.Single

interface LocationProvider {
    fun ensureLocationEnabled(): Completable

    fun getLastKnownLocation(): Single<Location>

    fun getCurrentLocation(): Single<Location>

    companion object
}
