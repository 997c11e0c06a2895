/*
 * MVI view model for a single resume screen. Its feature state is the stream of
 * Resource<FullResumeInfo> from the store for the id parsed from the params. DraviBexConverter
 * turns each emission into a DraviBexState, with the view model itself passed in as the card
 * callbacks. Click handlers send the user to other screens through ResumeRouterSource, and the
 * renewal path checks tordeZoDeps first. There is no news stream, so processNews is never reached.
 */
package ru.hh.applicant.feature.resume.presentation.screens.resume

import androidx.compose.runtime.Stable
import io.reactivex.Observable
import requestcodes.RequestCodeIds
import resumedeps.ResumeTordeZoDeps
import resource.Resource
import resumedeps.ResumeRouterSource
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.profile.ResumeProfileParams
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeListButtonType
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeCardModel
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeCardsCallbacks
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeStatisticsCardUiItem
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.FullResumeInfoStore
import ru.hh.applicant.feature.resume.exceptions.UnknownRightNavigationBarIconId
import ru.hh.applicant.feature.resume.presentation.converter.DraviBexConverter
import ru.hh.applicant.feature.resume.presentation.model.ResumeRightNavigationBarIconId
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import dravibex.ResumeRenewalUiState
import dravibex.DraviBexState
import toothpick.InjectConstructor

/**
 * The screen's state is the resume named by the params' url as it loads from the server; it has no
 * news of its own, and the UI model comes from uiConverter.
 */
@InjectConstructor
@Stable
class ResumeViewModel(
    override val schedulers: SchedulersProvider,
    private val uiConverter: DraviBexConverter,
    private val resumeRouterSource: ResumeRouterSource,
    private val tordeZoDeps: ResumeTordeZoDeps,
    private val params: ResumeProfileParams,
    private val fullResumeInfoStore: FullResumeInfoStore,
) : MviViewModel<Nothing, DraviBexState, Resource<FullResumeInfo>, Nothing>(), ResumeCardsCallbacks {

    // The url's last path segment is the resume id (a bare id stays as it is)
    private val resumeId: String = params.resumeUrl.substringBefore('?').trimEnd('/').substringAfterLast('/')

    /**
     * resumeId has to be declared above this line, because properties initialise in order and it
     * would still be null here otherwise. For example, a url ending in "resume/abc123/?from=x"
     * gives "abc123".
     */
    override val featureStateObservable: Observable<Resource<FullResumeInfo>> = fullResumeInfoStore.observeById(resumeId)
    /**
     * The news stream is empty, so nothing is ever passed to processNews.
     */
    override val featureNewsObservable: Observable<Nothing> = Observable.empty()

    /**
     * Passing this as the callbacks means that clicks on cards in the built model come back to
     * this view model.
     */
    override val uiStateConverter: (Resource<FullResumeInfo>) -> DraviBexState = { state ->
        uiConverter.createModel(this, state)
    }

    /**
     * Builds the model of a resume not loaded yet when no UI state exists, so callers always get a
     * non-null state.
     */
    fun getUiStateOrInitial(): DraviBexState {
        return currentUiState ?: uiConverter.createModel(this, Resource.Loading())
    }

    override fun processNews(news: Nothing) {
    }

    /**
     * Uses the id it is given rather than the screen's own resumeId, so it can open a different
     * resume. It tags the request with the RESUME_PROFILE code.
     */
    fun openResumeDetails(resumeId: String) {
        resumeRouterSource.openResume(RequestCodeIds.RESUME_PROFILE, resumeId)
    }

    /**
     * Uses the id parsed from the screen's params.
     */
    fun onEditResumeVisibility() {
        resumeRouterSource.openResumeVisibility(resumeId)
    }

    /**
     * Opens the editor with an empty resume and empty conditions, so it starts a new resume rather
     * than editing this one.
     */
    fun openResumeCreation() {
        resumeRouterSource.openResumeEditor(FullResumeInfo.Empty, ResumeConditions.empty)
    }

    /**
     * Any id other than "share" or "more" maps to UNKNOWN and throws, so callers must pass only
     * those two ids.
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
     * When services are unavailable, this shows that screen instead. Otherwise it opens the
     * renewal service and passes the id as resumeHash.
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

    /**
     * Only AutoRenewal navigates, and it uses the id carried in the UI state rather than the
     * screen's resumeId.
     */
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
