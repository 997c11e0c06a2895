/*
 * Maps each wish of the employer page to an ordered stream of effects for the feature's reducer.
 * Simple wishes give one effect, while loading and menu actions build multi-effect streams whose
 * order the reducer and the feature's news depend on. Server work in load and perform is
 * subscribed on the background scheduler, and a failed request becomes an effect rather than an
 * error.
 */
package ru.hh.applicant.feature.employer_info.domain.feature

import com.badoo.mvicore.element.Actor
import connection.ConnectionSource
import deps.AreaSource
import deps.AuthSource
import deps.AutoSearchSource
import deps.HiddenSource
import employer.Employer
import employerinfo.EmployerInfoEffect
import employerinfo.EmployerInfoState
import io.reactivex.Completable
import io.reactivex.Observable
import ru.hh.applicant.feature.employer_info.data.EmployerInfoRepository
import ru.hh.applicant.feature.employer_info.data.EmployerTypeRepository
import ru.hh.applicant.feature.employer_info.presentation.employer_info.model.EmployerActionItem
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import ru.hh.shared.core.rx.SchedulersProvider

/**
 * The employer page's work: loads the employer from the server (with the complaint about it for a signed-in
 * applicant) and its kind's name, showing the vacancies count known meanwhile; a failure while the device is offline is
 * told as no connection. The menu offers sharing, and to a signed-in applicant the autosearch of the employer's
 * vacancies, hiding the employer or showing it again, and the complaint while none was sent; a chosen action is done
 * on the server where it is the server's.
 */
class EmployerInfoActor(
    private val repository: EmployerInfoRepository,
    private val connectionSource: ConnectionSource,
    private val authSource: AuthSource,
    private val autoSearchSource: AutoSearchSource,
    private val areaSource: AreaSource,
    private val schedulersProvider: SchedulersProvider,
    private val employerTypeRepository: EmployerTypeRepository,
    private val hiddenSource: HiddenSource,
) : Actor<EmployerInfoState, EmployerInfoFeature.Wish, EmployerInfoEffect> {

    /**
     * For Refresh the later startWith is prepended first, so the stream is Reset, then
     * ShowVacanciesLoading with the current count, then load's effects; Load skips Reset and shows
     * the count the caller already knew.
     */
    override fun invoke(state: EmployerInfoState, wish: EmployerInfoFeature.Wish): Observable<out EmployerInfoEffect> =
        when (wish) {
            is EmployerInfoFeature.Wish.Load -> load(wish.employerId)
                .startWith(EmployerInfoEffect.ShowVacanciesLoading(wish.knownVacanciesCount))
            is EmployerInfoFeature.Wish.Refresh -> load(wish.employerId)
                .startWith(EmployerInfoEffect.ShowVacanciesLoading(state.vacanciesCount))
                .startWith(EmployerInfoEffect.Reset)
            // No loaded employer means no menu to build, so the wish yields nothing.
            EmployerInfoFeature.Wish.OpenMenu -> state.employer
                ?.let { Observable.just(EmployerInfoEffect.ActionDialogShown(menu(it, state))) }
                ?: Observable.empty()
            EmployerInfoFeature.Wish.DismissMenu -> Observable.just(EmployerInfoEffect.ActionDialogDismissed)
            is EmployerInfoFeature.Wish.SelectAction -> state.employer
                ?.let { employer ->
                    Observable.just<EmployerInfoEffect>(
                        EmployerInfoEffect.ActionDialogDismissed,
                        EmployerInfoEffect.ActionSelected(wish.action),
                    )
                        .concatWith(perform(wish.action, employer, state))
                        .concatWith(Observable.just(EmployerInfoEffect.ClearPending))
                }
                ?: Observable.empty()
            // Sent by the aggregator when the app reports a complaint about this employer.
            EmployerInfoFeature.Wish.ComplaintSent -> Observable.just(EmployerInfoEffect.ComplaintShown(true))
            EmployerInfoFeature.Wish.ShowVerified -> Observable.just(EmployerInfoEffect.ShowVerified)
            EmployerInfoFeature.Wish.HideVerified -> Observable.just(EmployerInfoEffect.HideVerified)
            is EmployerInfoFeature.Wish.ActionFailed -> Observable.just(EmployerInfoEffect.ActionFailed(wish.error))
        }

    /**
     * Effects come as Loaded then ShowVacancies, or as one Failed, and Hide closes both paths; a
     * failure seen while the device is offline becomes NoInternetConnectionException, dropping the
     * original error.
     */
    private fun load(employerId: String): Observable<EmployerInfoEffect> {
        // Read once so the request's complaint flag and the Loaded effect agree.
        val withComplaint = authSource.isAuthorized()
        return repository.getEmployerInfo(employerId, withComplaint)
            .toObservable()
            .concatMap { employer ->
                Observable.just<EmployerInfoEffect>(
                    EmployerInfoEffect.Loaded(employer, withComplaint, employerTypeRepository.getTypeName(employer.type)),
                    EmployerInfoEffect.ShowVacancies(employer.openVacancies),
                )
            }
            .onErrorReturn { error ->
                EmployerInfoEffect.Failed(if (connectionSource.isAvailable()) error else NoInternetConnectionException())
            }
            .concatWith(Observable.just(EmployerInfoEffect.Hide))
            .subscribeOn(schedulersProvider.backgroundScheduler())
    }

    /**
     * Example: signed in, employer not hidden and no complaint yet gives SHARE, SUBSCRIBE, HIDE,
     * COMPLAIN; a guest gets SHARE alone.
     */
    private fun menu(employer: Employer, state: EmployerInfoState): List<EmployerActionItem> = buildList {
        add(EmployerActionItem.SHARE)
        if (authSource.isAuthorized()) {
            add(EmployerActionItem.SUBSCRIBE)
            add(if (employer.isBlacklisted) EmployerActionItem.RESTORE else EmployerActionItem.HIDE)
            // Dropped once the state records a sent complaint or the server marks one on the
            // employer.
            if (!state.isComplaintSent && !employer.hasComplaint) add(EmployerActionItem.COMPLAIN)
        }
    }

    /**
     * Runs between ActionSelected and ClearPending in SelectAction's stream, so ClearPending
     * follows whatever this emits, even ActionFailed.
     */
    private fun perform(action: EmployerActionItem, employer: Employer, state: EmployerInfoState): Observable<EmployerInfoEffect> {
        val done: Completable = when (action) {
            EmployerActionItem.HIDE -> hiddenSource.hideEmployer(employer.id)
            EmployerActionItem.RESTORE -> hiddenSource.restoreEmployer(employer.id)
            EmployerActionItem.SUBSCRIBE -> autoSearchSource.createAutosearch(employer.id, employer.name).ignoreElement()
            // No server work for these: the feature turns their ActionSelected into Share or
            // Complain news.
            EmployerActionItem.SHARE, EmployerActionItem.COMPLAIN -> return Observable.empty()
        }
        // HIDE or RESTORE redraws the employer with isBlacklisted set (HIDE true, RESTORE false),
        // keeping the state's complaint flag and type label, so no reload is needed.
        val after: EmployerInfoEffect = when (action) {
            EmployerActionItem.SUBSCRIBE -> EmployerInfoEffect.AutoSearchCreated
            else -> EmployerInfoEffect.Loaded(
                employer.copy(isBlacklisted = action == EmployerActionItem.HIDE), state.withComplaint, state.typeLabel,
            )
        }
        // The effect follows only a completed server call; a failure yields ActionFailed instead,
        // which the feature reports as Error news.
        return done.andThen(Observable.just(after))
            .onErrorReturn { EmployerInfoEffect.ActionFailed(it) }
            .subscribeOn(schedulersProvider.backgroundScheduler())
    }
}
