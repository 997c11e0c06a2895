package ru.hh.applicant.feature.negotiation.auto_response.facade

import cells.CellModel
import io.reactivex.Observable
import location.optional.Optional

/**
 * What the auto-response feature offers the app: whether it is on, its main screen widget and the
 * way into its screen.
 */
interface AutoResponseApi {

    fun isEnabled(): Boolean

    /**
     * The main screen widget, or none while the feature has nothing to show. With [isLocalOnly]
     * the widget is built from data already loaded, without asking the server.
     */
    fun observeAutoResponse(isLocalOnly: Boolean): Observable<Optional<CellModel>>

    fun openAutoResponse()
}
