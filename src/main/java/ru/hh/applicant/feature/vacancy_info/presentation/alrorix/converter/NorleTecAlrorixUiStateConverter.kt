/*
 * Turns a VacancyViewState into one of three screen states: loading, content or error. toUiState
 * switches on the view state's norleTecState. Idle and loading states get only a default
 * navigation bar. An error state gets the default bar plus a converted error. A success state
 * first decides whether chat-before-response applies, then createSuccessState asks the navigation
 * bar, applicant state and response bar converters in turn. The applicant state it gets back is
 * handed to the content cells converter to build the cell list. The experiment flag is cached per
 * instance, so one converter keeps the first value it reads.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter

import cells.CellModel
import experiments.facade.isEnabled
import ru.hh.applicant.core.feedback.employer.leave.feature.LeaveEmployerFeedbackFeature
import ru.hh.applicant.core.feedback.employer.reviews.feature.RaldaZoFeature
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecErrorState
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecLoadingState
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.IdleNorleTecState
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecSuccessState
import toothpick.InjectConstructor
import vacancyexperiments.ChatBeforeResponseExperiment
import norletec.NorleTecApplicantUiState
import to.VacancyResult
import vacancyresult.isApplicantBlocked
import vacancy.screen.VacancyUiState
import vacancy.screen.VacancyUiState.ContentUiState
import vacancy.screen.VacancyUiState.ErrorUiState
import vacancy.screen.VacancyUiState.LoadingUiState
import vacancyview.VacancyViewState

@InjectConstructor
class NorleTecAlrorixUiStateConverter(
    private val vacancyNavigationBarConverter: VacancyNavigationBarConverter,
    private val vacancyContentCellsConverter: NorleTecContentCellsConverter,
    private val vacancyApplicantUiStateConverter: NorleTecApplicantUiStateConverter,
    private val vacancyResponseBarConverter: VacancyResponseBarConverter,
    private val vacancyErrorConverter: VacancyErrorConverter
) {

    /**
     * Kotlin's lazy runs the experiment check at most once, on first access, and reuses the result
     * for the life of this instance. Because it is the last operand of the && chain in
     * isChatBeforeResponseAvailable, it is read only after the other four conditions have passed.
     */
    private val isChatBeforeResponseExperimentEnabled by lazy { ChatBeforeResponseExperiment().isEnabled() }

    /**
     * Delegates to the content cells converter and passes the callback through unchanged, so the
     * bottom cells receive the same onVacancyCardShown given to toUiState.
     */
    private fun buildContentCells(
        norleTecUiState: NorleTecApplicantUiState,
        isChatBeforeResponseEnabled: Boolean,
        onVacancyCardShown: (vacancyId: String, locationId: String?, employerId: String?) -> Unit
    ): List<CellModel> {
        return vacancyContentCellsConverter.buildCells(
            norleTecUiState,
            isChatBeforeResponseEnabled,
            onVacancyCardShown
        )
    }

    /**
     * The same isChatBeforeResponseEnabled value feeds both the response bar and the content
     * cells, so the two cannot disagree. The cells are built from the applicant state produced
     * here, not directly from vacancyResult.
     */
    private fun createSuccessState(
        vacancyResult: VacancyResult,
        isComplaintAvailable: Boolean,
        raldaZoState: RaldaZoFeature.RaldaZoState,
        leaveFeedbackState: LeaveEmployerFeedbackFeature.LeaveFeedbackState,
        isRecommendedVacanciesLoading: Boolean,
        isChatBeforeResponseEnabled: Boolean,
        onVacancyCardShown: (vacancyId: String, locationId: String?, employerId: String?) -> Unit
    ): ContentUiState {
        val navigationBarState = vacancyNavigationBarConverter.createNavigationBar(vacancyResult.vacancy)
        val applicantUiState = vacancyApplicantUiStateConverter.toUiState(
            vacancyResult = vacancyResult,
            isComplaintAvailable = isComplaintAvailable,
            raldaZoState = raldaZoState,
            leaveEmployerFeedbackState = leaveFeedbackState,
            isRecommendedVacanciesLoading = isRecommendedVacanciesLoading
        )

        val responseBarUiState = vacancyResponseBarConverter.convert(
            vacancyResult,
            isChatBeforeResponseEnabled
        )

        return ContentUiState(
            navigationBarState = navigationBarState,
            cells = buildContentCells(
                norleTecUiState = applicantUiState,
                isChatBeforeResponseEnabled = isChatBeforeResponseEnabled,
                onVacancyCardShown = onVacancyCardShown
            ),
            responseBarUiState = responseBarUiState
        )
    }

    /**
     * No vacancy is available on this path, so the navigation bar is the default one rather than
     * one built from vacancy data.
     */
    private fun createErrorState(error: Throwable): ErrorUiState {
        return ErrorUiState(
            navigationBarState = vacancyNavigationBarConverter.createDefaultNavigationBar(),
            error = vacancyErrorConverter.convert(error)
        )
    }

    /**
     * Despite the name, this returns LoadingUiState; toUiState uses it for both idle and loading.
     */
    private fun createNavigationOnlyState(): LoadingUiState {
        return LoadingUiState(
            navigationBarState = vacancyNavigationBarConverter.createDefaultNavigationBar()
        )
    }

    /**
     * All five conditions must be true. For example, a vacancy already responded to gives false
     * whatever the other values are. An authorizationCount of 0 also gives false, while any
     * nonzero count passes that check.
     */
    private fun isChatBeforeResponseAvailable(
        vacancyResult: VacancyResult,
        state: VacancyViewState
    ): Boolean {
        return !vacancyResult.vacancy.responseInfo.isResponded &&
            vacancyResult.isApplicantBlocked().not() &&
            state.authorizationCount != 0 &&
            vacancyResult.vacancy.isChatBeforeResponseAllowed &&
            isChatBeforeResponseExperimentEnabled
    }

    /**
     * Idle and NorleTecLoadingState both map to the loading screen with the default navigation bar. Only
     * NorleTecErrorState carries an error, and it maps to the error screen.
     */
    fun toUiState(
        state: VacancyViewState,
        onVacancyCardShown: (vacancyId: String, locationId: String?, employerId: String?) -> Unit
    ): VacancyUiState = when (val vacancyState = state.norleTecState) {
        is IdleNorleTecState, is NorleTecLoadingState -> {
            createNavigationOnlyState()
        }

        is NorleTecSuccessState -> {
            val result = vacancyState.vacancyResult
            // The flag depends on both the vacancy result and the surrounding view state, so it is
            // computed here, where both are in hand, rather than inside createSuccessState.
            val chatBeforeResponseAvailable = isChatBeforeResponseAvailable(result, state)
            createSuccessState(
                vacancyResult = result,
                isComplaintAvailable = state.isComplaintAvailable,
                raldaZoState = state.raldaZoState,
                leaveFeedbackState = state.leaveEmployerFeedbackState,
                isRecommendedVacanciesLoading = vacancyState.isRecommendedVacanciesLoading,
                isChatBeforeResponseEnabled = chatBeforeResponseAvailable,
                onVacancyCardShown = onVacancyCardShown
            )
        }

        is NorleTecErrorState -> {
            createErrorState(vacancyState.error)
        }
    }
}
