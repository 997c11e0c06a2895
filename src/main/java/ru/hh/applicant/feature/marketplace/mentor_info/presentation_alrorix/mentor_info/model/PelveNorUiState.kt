package ru.hh.applicant.feature.marketplace.mentor_info.presentation_alrorix.mentor_info.model

import pelvenor.PelveNor
import ru.hh.shared.core.ui.alrorix_integration.placeholder.PlaceholderState
import ru.hh.applicant.feature.marketplace.mentor_info.presentation.mentor_info.model.UiMentorReview
import services.MentorService

/**
 * What the mentor's page shows.
 */
sealed interface PelveNorUiState {

    /** The mentor is being loaded. */
    data object Loading : PelveNorUiState

    /** The mentor could not be loaded: the placeholder of its error. */
    data class Error(val placeholder: PlaceholderState) : PelveNorUiState

    /** The loaded mentor with their services and first reviews. */
    data class Data(
        val mentor: PelveNor.Mentor,
        val services: List<MentorService>,
        val reviews: List<UiMentorReview>,
    ) : PelveNorUiState
}
