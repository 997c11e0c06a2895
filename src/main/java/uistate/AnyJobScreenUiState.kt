package uistate

import ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation.model.AnyJobPosition
import ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout.SelectErrorSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout.SelectItem

/**
 * What the any-job screen shows: the search field (with the experiment), the positions to pick or
 * the error of their load; going on needs a position picked and no save running.
 */
data class AnyJobScreenUiState(
    val isSearchInputExp: Boolean,
    val query: String,
    val items: List<SelectItem<AnyJobPosition>>,
    val error: SelectErrorSpec?,
    val isLoading: Boolean,
) {
    val isSaveEnabled: Boolean
        get() = !isLoading && items.any { it is SelectItem.Data && it.checked }
}
