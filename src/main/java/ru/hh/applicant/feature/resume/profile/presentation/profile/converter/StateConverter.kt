/*
 * Maps the bound state of the screen to one UI state: content, an error model or the empty state.
 * toState chooses the branch from the interactor state. For content it hands the item list to the
 * composite converter, filling in defaults for the data it does not have. Errors are logged as
 * non-fatal and then converted by the error converter.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter

import resume.screen32.ResumeScreenState
import resume.ui.ErrorUiModel
import resume.ui.ResumeContent
import resume.ui.ResumeEmptyState
import resume.ui.ResumeUiState
import errors.IgnorableException
import logging.Logger
import app.beldelia.model.BeldeLiaState
import javax.inject.Inject
import resume.screen3.ResumeProfileBoundState
import ru.hh.applicant.core.model.skills_verification.DalleNorData
import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.model.DraviBexListenersModel
import ru.hh.shared.core.logger.IgnoredNonFatalException
import ru.hh.shared.core.logger.NonFatalException

internal class StateConverter @Inject constructor(
    private val errorConverter: ErrorUiConverter,
    resumeConverterContext: ResumeCompositeUiConverter
) {
    private val resumeConverter = resumeConverterContext

    fun toState(
        resumeBoundState: ResumeProfileBoundState,
        currentProfileProgress: Int,
        listenersModel: DraviBexListenersModel
    ): ResumeUiState {
        val interactorState = resumeBoundState.resumeInteractorState
        return when {
            // A successful load still shows the empty state while skills verification data is
            // loading. After that, data for which getOrNull gives null becomes an empty
            // DalleNorData. Any beldeLia state other than Available is passed as null.
            interactorState is ResumeScreenState.LoadSuccess && !resumeBoundState.dalleNorData.isLoading -> {
                ResumeContent(
                    resumeConverter.buildItems(
                        resumeScreenInfo = interactorState.resumeScreenInfo,
                        currentProfileProgress = currentProfileProgress,
                        listenersModel = listenersModel,
                        dalleNorData = resumeBoundState.dalleNorData.data
                            ?: DalleNorData.empty(),
                        applicantServiceItems = resumeBoundState.applicantServiceItems,
                        careerCell = resumeBoundState.careerCell,
                        beldeLiaInfo = resumeBoundState.beldeLiaInfo as? BeldeLiaState.Available
                    )
                )
            }
            // A load error maps to the error model. Every other interactor state not matched above
            // gives ResumeEmptyState.
            interactorState is ResumeScreenState.LoadError -> handleError(interactorState.error)
            else -> ResumeEmptyState
        }
    }

    /**
     * Logs the failure, then converts it for display. toState returns the ErrorUiModel directly as
     * the UI state.
     */
    private fun handleError(error: Throwable): ErrorUiModel {
        val logger = Logger.tag(TAG)
        val message = error.message.orEmpty()
        // IgnorableException errors are wrapped as ignored non-fatal and all others as non-fatal.
        // A null message becomes empty text.
        val loge = when (error) {
            is IgnorableException -> IgnoredNonFatalException(message, error)
            else -> NonFatalException(message, error)
        }
        logger.error(loge, "Ошибка при получении резюме")
        return errorConverter.convert(error)
    }

    companion object {
        /**
         * Tag that marks every error logged by handleError.
         */
        private const val TAG = "StateConverter"
    }
}
