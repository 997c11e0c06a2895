/*
 * Joins resume access, label lookup and search logging with auth-state observation, location
 * permission requests and geolocation checks behind one interface.
 */
package app.core.contracts

import io.reactivex.Observable
import io.reactivex.Single
import location.LocationDataResult
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.auth.domain.model.AuthState

interface AuthPermissionsGateway : ResumesSource, HhtmLabelProvider, SearchAnalytics {
    fun observeAuthState(): Observable<AuthState>
    /**
     * Emits exactly one LocationDataResult or an error.
     */
    fun requestPermissions(forcePermissions: Boolean, forceGps: Boolean): Single<LocationDataResult>
    fun isGeolocationAvailable(): Boolean
    /**
     * Declared separately from getHhtmLabel, which comes from HhtmLabelProvider; both return an
     * HhtmLabel.
     */
    fun getAnalyticsLabel(): HhtmLabel
}
