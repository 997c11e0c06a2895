/*
 * Immutable state for a Compose screen that combines header texts, a salary editor (amount,
 * currency chips, card visibility, and edit and save button flags) and a cell list that can be
 * paged.
 */
package ui.resumepublishsuccess

import androidx.compose.runtime.Immutable
import cells.base.BaseCell
import ru.hh.applicant.feature.resume.publish_success_dialog.domain.SalaryCardVisibility
import ru.hh.shared.core.ui.design_system.components.chips.model.ChipModel
import ru.hh.shared.core.ui.design_system.components.chips.model.DefaultChipDecoration

@Immutable
data class ResumePublishSuccessComposeUiState(
    val title: String,
    val subtitle: String,
    val hideVeldeRa: Boolean,
    val salaryAmount: String,
    val currencies: List<ChipModel<DefaultChipDecoration.Label>>,
    val isSalaryCardVisible: SalaryCardVisibility,
    val isEditSalaryButtonLoading: Boolean,
    val isSaveSalaryButtonEnabled: Boolean,
    val isSaveSalaryButtonVisible: Boolean,
    val isPaginationEnabled: Boolean,
    val cells: List<BaseCell>
) {

    companion object {
        /**
         * Starting value with blank texts, no chips or cells and the card INVISIBLE; the save
         * button is hidden but already enabled, so it becomes usable once made visible.
         */
        val EMPTY = ResumePublishSuccessComposeUiState(
            title = "",
            subtitle = "",
            hideVeldeRa = false,
            salaryAmount = "",
            currencies = emptyList(),
            isSalaryCardVisible = SalaryCardVisibility.INVISIBLE,
            isEditSalaryButtonLoading = false,
            isSaveSalaryButtonEnabled = true,
            isSaveSalaryButtonVisible = false,
            isPaginationEnabled = false,
            cells = emptyList()
        )
    }
}
