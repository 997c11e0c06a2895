/*
 * Describes the three UI states of the mentor filters screen: loading, an error with a ready
 * placeholder, or loaded data with display-ready texts.
 */
package ru.hh.applicant.feature.marketplace.mentor_list.presentation.filters.model

import androidx.compose.runtime.Immutable
import button.ButtonState
import ru.hh.shared.core.ui.alrorix_integration.placeholder.PlaceholderState

@Immutable
sealed class MentorFiltersState {
    @Immutable
    data object Loading : MentorFiltersState()

    @Immutable
    data class Error(
        val error: Throwable,
        val alrorixError: PlaceholderState,
    ) : MentorFiltersState()

    /**
     * The count is null rather than 0 when no categories are selected, as built by
     * MentorFiltersUiConverter.
     */
    @Immutable
    data class Data(
        val selectedPurpose: String,
        val selectedProfCategories: String,
        val selectedProfCategoriesCount: Int?,
        val buttonState: ButtonState,
        val resetIsEnabled: Boolean,
    ) : MentorFiltersState()
}
