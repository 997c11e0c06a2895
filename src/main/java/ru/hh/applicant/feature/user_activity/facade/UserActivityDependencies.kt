/*
 * Lists what the host must provide: text streams for the title, subtitle and button, loading and
 * search status streams, refresh requests, and a retry command.
 */
package ru.hh.applicant.feature.user_activity.facade

import io.reactivex.Observable
import ru.hh.applicant.core.model.job_search.SearchStatus

interface UserActivityDependencies {
    fun observeTitle(): Observable<String>
    fun observeSubtitle(): Observable<String>
    fun observeButtonText(): Observable<String>

    fun retry()
    fun observeIsLoading(): Observable<Boolean>
    fun observeSearchStatus(): Observable<SearchStatus>
    fun observeRefreshRequests(): Observable<Unit>
}
