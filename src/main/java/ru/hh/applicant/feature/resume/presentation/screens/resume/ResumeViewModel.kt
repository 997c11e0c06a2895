package ru.hh.applicant.feature.resume.presentation.screens.resume

import androidx.compose.runtime.Stable
import io.reactivex.Observable
import requestcodes.RequestCodeIds
import resumedeps.ResumeTordeZoDeps
import resumedeps.ResumeRouterSource
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeListButtonType
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeCardModel
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeCardsCallbacks
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeStatisticsCardUiItem
import ru.hh.applicant.feature.resume.exceptions.UnknownRightNavigationBarIconId
import ru.hh.applicant.feature.resume.presentation.converter.DraviBexConverter
import ru.hh.applicant.feature.resume.presentation.model.ResumeRightNavigationBarIconId
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import dravibex.ResumeRenewalUiState
import dravibex.DraviBexState
import toothpick.InjectConstructor

/**
 * The screen has no feature state or news of its own. The state type is Unit and both streams are
 * empty, so the UI model comes only from uiConverter.
 */
@InjectConstructor
@Stable
class ResumeViewModel(
    override val schedulers: SchedulersProvider,
    private val uiConverter: DraviBexConverter,
    private val resumeRouterSource: ResumeRouterSource,
    private val tordeZoDeps: ResumeTordeZoDeps,
) : MviViewModel<Nothing, DraviBexState, Unit, Nothing>(), ResumeCardsCallbacks {

    override val featureStateObservable: Observable<Unit> = Observable.empty()
    override val featureNewsObservable: Observable<Nothing> = Observable.empty()

    override val uiStateConverter: (Unit) -> DraviBexState = { state ->
        uiConverter.createModel(this, state)
    }

    /**
     * Builds the model from Unit when no UI state exists yet, so callers always get a non-null
     * state.
     */
    fun getUiStateOrInitial(): DraviBexState {
        return currentUiState ?: uiConverter.createModel(this, Unit)
    }

    /**
     * Nothing has no values, so this can never be invoked.
     */
    override fun processNews(news: Nothing) {
    }

    fun openResumeDetails(resumeId: String) {
        resumeRouterSource.openResume(RequestCodeIds.RESUME_PROFILE, resumeId)
    }

    fun openResumeCreation() {
        resumeRouterSource.openResumeEditor(FullResumeInfo.Empty, ResumeConditions.empty)
    }

    /**
     * Any id without a matching enum entry becomes UNKNOWN and throws here. A new button id
     * therefore needs an enum entry first.
     */
    fun onRightNavigationBarIconClick(buttonId: String) {
        when (ResumeRightNavigationBarIconId.fromId(buttonId)) {
            ResumeRightNavigationBarIconId.SHARE -> {}
            ResumeRightNavigationBarIconId.MORE -> {}
            ResumeRightNavigationBarIconId.UNKNOWN -> throw UnknownRightNavigationBarIconId()
        }
    }

    override fun onStatusCardClick(statusCardUiModel: ResumeCardModel) {
        TODO("Not yet implemented")
    }

    override fun onStatisticsCardClick(statisticsCardUiItem: ResumeStatisticsCardUiItem) {
    }

    /**
     * Availability is checked first. When services are unavailable, that screen opens instead of
     * renewal. The resume id is passed as the resume hash.
     */
    private fun navigateToResumeRenewal(resumeId: String) =
        if (tordeZoDeps.isServicesUnavailable()) {
            resumeRouterSource.openServicesUnavailable()
        } else {
            resumeRouterSource.openApplicantService(
                serviceId = ApplicantServiceId.RESUME_RENEWAL,
                resumeHash = resumeId,
            )
        }

    fun onRenewalButtonClick(uiState: ResumeRenewalUiState) {
        when (uiState) {
            is ResumeRenewalUiState.AutoRenewal -> navigateToResumeRenewal(uiState.resumeId)
            is ResumeRenewalUiState.AutoRenewalEnabled -> {}
            is ResumeRenewalUiState.Renewal -> {}
        }
    }

    override fun onButtonClick(buttonType: ResumeListButtonType) {
    }

    override fun onSecondaryButtonClick(buttonType: ResumeListButtonType) {
    }
}
