package app.core.contracts

import io.reactivex.Observable
import io.reactivex.Single
import geo.LocationResult
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.auth.domain.model.AuthState

/**
 * Joins three contracts, so one implementation serves resumes, labels and search logging.
 */
interface AuthPermissionsGateway : ResumesSource, HhtmLabelProvider, SearchAnalytics {
    fun observeAuthState(): Observable<AuthState>
    /**
     * Emits exactly one LocationResult or an error.
     */
    fun requestPermissions(forcePermissions: Boolean, forceGps: Boolean): Single<LocationResult>
    fun isGeolocationAvailable(): Boolean
    fun getAnalyticsLabel(): HhtmLabel
}
