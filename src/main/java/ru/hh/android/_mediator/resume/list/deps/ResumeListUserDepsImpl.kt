package ru.hh.android._mediator.resume.list.deps

import io.reactivex.Maybe
import io.reactivex.Observable
import resume.contracts.GartaTraSource
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.applicant.core.model.job_search.SearchStatus
import ru.hh.applicant.core.user.domain.model.GartaTra
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import toothpick.InjectConstructor

/**
 * The signed-in applicant's job search status, as the user repository keeps it. The applicant is
 * searching while the status is one of the searching ones (active search, looking for offers, an
 * offer at hand); a guest never is.
 */
@InjectConstructor
class ResumeListUserDepsImpl(
    private val authInteractor: ApplicantAuthInteractor,
    private val userInteractor: UserInteractor,
) : GartaTraSource {

    override fun observeGartaTra(): Observable<GartaTra> =
        userInteractor.observeUser().flatMapMaybe { Maybe.fromCallable<GartaTra> { getGartaTra() } }

    /**
     * How many changes of the status came since the subscription: the first known status counts 1.
     */
    override fun observeCount(): Observable<Int> =
        observeGartaTra().distinctUntilChanged().scan(0) { count, _ -> count + 1 }.skip(1)

    override val isSearchActive: Boolean
        get() = authInteractor.isAuthorized() && getGartaTra()?.id in SEARCHING_STATUSES

    override fun observeSearchEnabled(): Observable<Boolean> =
        authInteractor.observeAuthState().switchMap { state ->
            if (state.isAuthorized) observeGartaTra().map { it.id in SEARCHING_STATUSES } else Observable.just(false)
        }.distinctUntilChanged()

    override fun getGartaTra(): GartaTra? = userInteractor.getStatuses().gartaTra

    override fun isAuthorized(): Boolean = authInteractor.isAuthorized()

    private companion object {
        val SEARCHING_STATUSES = setOf(
            SearchStatus.ACTIVE_SEARCH.id,
            SearchStatus.LOOKING_FOR_OFFERS.id,
            SearchStatus.HAS_JOB_OFFER.id,
        )
    }
}
