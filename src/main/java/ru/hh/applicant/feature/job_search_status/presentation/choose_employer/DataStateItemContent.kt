/*
 * Renders one row of a lazy employers list from a captured item list and screen state, picking the
 * card composable by the state's multi choice flag. Clicks and selections go back up as employer
 * id strings through the two injected callbacks.
 */
package ru.hh.applicant.feature.job_search_status.presentation.choose_employer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.hh.applicant.core.ui.employers_card.EmployersSERP
import ru.hh.applicant.feature.job_search_status.presentation.choose_employer.multi_choose.EmployerListItem
import ru.hh.applicant.feature.job_search_status.presentation.choose_employer.multi_choose.MultichooseEmployersSERP

// Item content of the employers list: selectable in multi choice mode, clickable otherwise.
class DataStateItemContent(
    private val items: @JvmSuppressWildcards List<EmployerListItem>,
    private val state: @JvmSuppressWildcards ChooseEmployerState.EmployersState,
    private val onEmployerSelect: @JvmSuppressWildcards (String) -> Unit,
    private val onEmployerClick: @JvmSuppressWildcards (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Indexes directly, so the index must lie within items or this throws
        // IndexOutOfBoundsException.
        val item = items[index]

        if (state.isMultiChoice) {
            // The lambda's second argument is dropped, and only the card id reaches
            // onEmployerSelect.
            MultichooseEmployersSERP(
                item = item,
                position = index,
                onSelect = { employer, _ -> onEmployerSelect(employer.card.id) },
            )
        } else {
            EmployersSERP(
                card = item.card,
                position = index,
                onClick = { employer, _ -> onEmployerClick(employer.id) },
            )
        }
    }
}
