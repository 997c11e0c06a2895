package ru.hh.applicant.feature.job_search_status

import io.reactivex.Observable
import io.reactivex.Single
import ru.hh.applicant.core.model.job_search.GartaTraTrigger
import ru.hh.applicant.feature.job_search_status.data.GartaTraRepository
import ru.hh.shared.core.auth.domain.interactor.AuthInteractor
import toothpick.InjectConstructor

/**
 * Whether to ask the user for the job search status: only a signed-in user, only when the server
 * shows the statuses, and then once the wait before the next update is over or when the trigger
 * forces the update. A failed request asks nothing.
 */
@InjectConstructor
class GartaTraShowLogic(
    private val authInteractor: AuthInteractor,
    private val repository: GartaTraRepository,
) {

    fun needShow(trigger: GartaTraTrigger): Single<Boolean> = Single.defer {
        if (authInteractor.isAuthorized()) {
            repository.getNeedUpdateGartaTra(trigger)
                .map { it.showUserStatuses && (it.secondsBeforeUpdate <= 0 || trigger in it.forceUpdateTriggerNames) }
                .onErrorReturnItem(false)
        } else {
            Single.just(false)
        }
    }

    /**
     * Whether the main screen's status banner shows, checked again on each sign-in and sign-out.
     */
    fun observeShowState(): Observable<Boolean> =
        authInteractor.observeAuthState()
            .switchMapSingle { needShow(GartaTraTrigger.MAIN_SCREEN) }
            .distinctUntilChanged()
}
