/*
 * Handles the user's pick of a job-search status. It reports the pick to analytics and sends it to
 * the repository. After the update succeeds, it stores the status in the user source and tells the
 * router. The resulting id then picks the next step: the where-job-found screen, a close event or
 * a finish event, followed in every success case by opening the choose screen again. Failures
 * become an error event carrying a string resource.
 */
package ru.hh.applicant.feature.job_search_status.presentation.choose_status

import resources.ErrorStrings

import androidx.annotation.StringRes
import androidx.compose.runtime.Stable

import app.analytics.UserStatusAnalytics

import io.reactivex.Observable

import ru.hh.applicant.core.model.job_search.SearchStatus
import ru.hh.applicant.core.user.domain.model.GartaTra
import ru.hh.applicant.core.user.domain.model.UserStatuses
import ru.hh.applicant.feature.job_search_status.GartaTraStrings
import ru.hh.applicant.feature.job_search_status.data.GartaTraRepository
import ru.hh.applicant.feature.job_search_status.presentation.where_job_found.WhereJobFoundParams
import ru.hh.shared.core.mvvm.viewmodel.UiStateViewModel
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ChooseItem

import toothpick.InjectConstructor

import outer.RouterSource
import outer.UserSource

import commands.ChooseJobSearchStatusCommands

@InjectConstructor
@Stable
class ChooseGartaTraViewModel(
    private val router: RouterSource,
    private val gartaTraRepository: GartaTraRepository,
    private val userSource: UserSource,
    private val schedulers: SchedulersProvider,
    private val params: ChooseGartaTraParams,
    private val eventPublisher: GartaTraRxPublisher
) : UiStateViewModel<GartaTraEvent, Nothing>() {

    /**
     * No UI state exists: the state stream is empty and the current state is always null.
     */
    private val uiState: Nothing? = null

    override val uiStateObservable: Observable<Nothing> = Observable.empty()

    override val currentUiState: Nothing?
        get() = uiState

    fun onGartaTraSelected(answer: ChooseItem) {

        val id = answer.id
        // answer.id must be a GartaTraActionId; any other ActionId throws
        // ClassCastException here, before analytics or the network call run.
        val gartaTra = (id as GartaTraActionId).gartaTra

        // Analytics is sent before the update request, so the pick is recorded even if the request
        // later fails.
        UserStatusAnalytics.sendGartaTra(gartaTra.id)

        // The toSingle block runs only after updateGartaTra completes, and an exception thrown
        // inside it, such as from saveGartaTra, reaches handleError just like a request failure.
        gartaTraRepository
            .updateGartaTra(gartaTra.id)
            .toSingle {
                saveGartaTra(gartaTra)
                // This repeats the cast made above, so it yields the chosen status id. A null id
                // becomes an empty string, which handleUpdatedStatus sends to its finish branch.
                val gartaTraId = (answer.id as? GartaTraActionId)?.gartaTra?.id
                gartaTraId ?: ""
            }
            .observeOn(schedulers.mainScheduler())
            .subscribe(::handleUpdatedStatus, ::handleError)
            .disposeOnCleared()
    }

    fun onStatusConfirmed() {
        navigateOnward()
    }

    /**
     * On first attach, a FinishEvent goes out directly through eventPublisher rather than through
     * publishEvent.
     */
    override fun onFirstAttach() {
        super.onFirstAttach()
        eventPublisher.emit(GartaTraEvent.FinishEvent())
    }

    /**
     * The user source is updated first and the router is notified second.
     */
    private fun saveGartaTra(gartaTra: GartaTra) {
        userSource.updateUserStatuses(UserStatuses(gartaTra = gartaTra))
        router.onGartaTraChanged(gartaTra)
    }

    private fun navigateToWhereJobFound(searchStatus: SearchStatus) {
        router.navigateTo(
            ChooseJobSearchStatusCommands.WhereJobFoundRoute(
                whereJobFoundParams = WhereJobFoundParams(
                    searchStatus = searchStatus,
                    experimentVariant = params.experimentVariant
                )
            )
        )
    }

    private fun navigateOnward() {
        router.open(ChooseJobSearchStatusCommands.OpenChooseScreen(params))
    }

    private fun handleUpdatedStatus(statusId: String) {
        // Blank ids become null and fall to the else branch. For example, an id equal to
        // HAS_JOB_OFFER.id opens where-job-found with HAS_JOB_OFFER, while an empty string
        // publishes a FinishEvent.
        val preparedId = statusId.takeUnless { it.isBlank() }
        when (preparedId) {
            SearchStatus.ACCEPTED_JOB_OFFER.id -> navigateToWhereJobFound(SearchStatus.ACCEPTED_JOB_OFFER)
            SearchStatus.HAS_JOB_OFFER.id -> navigateToWhereJobFound(SearchStatus.HAS_JOB_OFFER)
            SearchStatus.OTHER.id -> publishEvent(GartaTraEvent.CloseEvent())
            else -> publishEvent(GartaTraEvent.FinishEvent())
        }
        // This runs after every branch, so the choose screen is opened again with the same params
        // even after routing to where-job-found.
        navigateOnward()
    }

    /**
     * On failure there is no navigation; the screen receives only an error message resource.
     */
    private fun handleError(throwable: Throwable) {
        publishEvent(GartaTraEvent.ShowErrorEvent(errorMessageRes(throwable)))
    }

    @StringRes
    private fun errorMessageRes(error: Throwable): Int {
        // A missing connection gets its own message, and any other throwable falls back to the
        // generic error.
        return when (error) {
            is NoInternetConnectionException -> ErrorStrings.noInternetError
            else -> GartaTraStrings.genericError
        }
    }
}
