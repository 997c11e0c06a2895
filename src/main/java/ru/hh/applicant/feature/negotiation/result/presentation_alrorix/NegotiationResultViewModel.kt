/*
 * Drives the negotiation result bottom sheet. On first attach it publishes Init and starts three
 * Rx subscriptions, each disposed when the view model is cleared. Close events from
 * NegotiationCloseManager become a Close action. The responses streak, combined with user
 * activity, is converted into negotiationDataState. Two optional screens are zipped into one
 * navigation command for NegotiationResultScreen.
 */
package ru.hh.applicant.feature.negotiation.result.presentation_alrorix

import androidx.compose.runtime.Stable
import com.github.terrakok.modo.Screen
import command.NegotiationResultNavCommand
import deps.JobSearchStatusDeps
import deps.NegotiationWithoutResumeBottomSheetDeps
import deps.PaidServicesDeps
import deps.UserActivityDeps
import domain.NegotiationResultState
import io.reactivex.Maybe
import io.reactivex.Observable
import model.NegotationDataUiState
import model.NegotiationResultAction
import model.NegotiationResultUiState
import location.optional.OptionalNone
import location.optional.toOptional
import ru.hh.applicant.feature.negotiation.result.analytics.NegotiationResultBottomSheetAnalytics
import ru.hh.applicant.feature.negotiation.result.domain.interactor.NegotiationCloseManager
import ru.hh.applicant.feature.negotiation.result.domain.repository.NegotiationStatisticsRepository
import ru.hh.applicant.feature.negotiation.result.facade.model.NegotiationResultBottomSheetParams
import ru.hh.applicant.feature.negotiation.result.presentation_alrorix.compose.NegotiationResultScreen
import ru.hh.applicant.feature.negotiation.result.presentation_alrorix.compose.state.NegotiationResultNavState
import ru.hh.shared.core.mvvm.viewmodel.ManualStateViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.rx.applySchedulers
import streak.Bounds
import toothpick.InjectConstructor

/**
 * Content starts hidden unless the negotiation was made without a resume, and the header is shown
 * only in that case. Negotiation data stays Empty until the streak pipeline emits.
 */
@Stable
@InjectConstructor
class NegotiationResultViewModel(
    private val analytics: NegotiationResultBottomSheetAnalytics,
    private val gartaTraDeps: JobSearchStatusDeps,
    private val negotiationCloseManager: NegotiationCloseManager,
    private val negotiationStatisticsRepository: NegotiationStatisticsRepository,
    private val negotiationWithoutResumeBottomSheetDeps: NegotiationWithoutResumeBottomSheetDeps,
    private val navigation: NegotiationResultScreen,
    private val veldeRaDeps: PaidServicesDeps,
    private val params: NegotiationResultBottomSheetParams,
    private val schedulers: SchedulersProvider,
    private val uiConverter: NegotiationUiConverter,
    private val userActivityDeps: UserActivityDeps,
) : ManualStateViewModel<NegotiationResultAction, NegotiationResultUiState>(
    initialState = NegotiationResultUiState(
        isContentHidden = !params.isNegotiationWithoutResume,
        isHeaderVisible = params.isNegotiationWithoutResume,
        negotiationDataState = NegotationDataUiState.Empty,
    )
) {
    /**
     * Subscribes on the background scheduler and publishes Close on the main scheduler.
     */
    private fun observeCloseEvent() {
        negotiationCloseManager.observeCloseEvents()
            .subscribeOn(schedulers.backgroundScheduler())
            .observeOn(schedulers.mainScheduler())
            .subscribe { publish(NegotiationResultAction.Close) }
            .disposeOnCleared()
    }

    private fun observeNegotiationNavigationState() {
        // Empty Maybes are mapped to OptionalNone so the zip below still emits when a screen is
        // absent. Without defaultIfEmpty, an empty source would make the zip complete with no
        // value, and no command would be dispatched.
        val gartaTraChecker = gartaTraDeps.getGartaTraScreen(analytics.getScreenSource())
            .map(Screen::toOptional)
            .defaultIfEmpty(OptionalNone)

        val zennoToVisibilityChecker = veldeRaDeps.getZennoToScreen(
            vacancyId = params.negotiationId,
            isAnonymous = params.isAnonymousVacancy,
            src = analytics.getScreenSource(),
        )
            .map(Screen::toOptional)
            .defaultIfEmpty(OptionalNone)

        // Emits once both sources succeed, with each absent screen becoming null in the nav state.
        // The state is wrapped in NegotiationResultNavCommand and dispatched to the screen on the
        // schedulers that applySchedulers selects.
        Maybe.zip(
                gartaTraChecker,
                zennoToVisibilityChecker,
            ) { gartaTraBanner, zennoToBanner ->
                NegotiationResultNavState(
                    zennoToBanner = zennoToBanner.orNull(),
                    gartaTraBanner = gartaTraBanner.orNull(),
                )
            }
            .map(::NegotiationResultNavCommand)
            .applySchedulers(schedulers)
            .subscribe { navigation.dispatch(it) }
            .disposeOnCleared()
    }

    private fun observeNegotiationResultState() {
        // A failed streak request falls back to Bounds.empty(), so the combined stream still emits
        // instead of terminating with an error.
        val responsesStreakObservable = negotiationStatisticsRepository.getResponsesStreak()
            .onErrorReturn { Bounds.empty() }
            .toObservable()
        val userActivityObservable = userActivityDeps.observeUserActivity(src = analytics.getScreenSource())
        // combineLatest emits only after both sources have emitted, and again for each later user
        // activity value. distinctUntilChanged then drops converted states equal to the previous
        // one, so updateState runs only on real changes.
        Observable.combineLatest(responsesStreakObservable, userActivityObservable) { responsesStreak, userActivity ->
                NegotiationResultState(responsesStreak, userActivity.orNull())
            }
            .map(uiConverter::convert)
            .distinctUntilChanged()
            .subscribeOn(schedulers.backgroundScheduler())
            .observeOn(schedulers.mainScheduler())
            .subscribe { state ->
                updateState { it.copy(negotiationDataState = state) }
            }
            .disposeOnCleared()
    }

    /**
     * Resume creation is left entirely to the dependency, and the state is not touched.
     */
    fun onResumeClick() {
        negotiationWithoutResumeBottomSheetDeps.openResumeCreation()
    }

    /**
     * Records the screen as shown, using the after_vacancy_response source label.
     */
    fun onAfterVacancyResponse() {
        analytics.trackScreenShown(AFTER_VACANCY_RESPONSE)
    }

    /**
     * Init is published synchronously before any subscription starts, so it always precedes a
     * Close action from close events.
     */
    override fun onFirstAttach() {
        super.onFirstAttach()
        publish(NegotiationResultAction.Init)
        observeCloseEvent()
        observeNegotiationResultState()
        observeNegotiationNavigationState()
    }

    companion object {
        private const val AFTER_VACANCY_RESPONSE = "after_vacancy_response"
    }
}
