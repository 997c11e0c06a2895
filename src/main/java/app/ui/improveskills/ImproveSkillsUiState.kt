/*
 * Holds an empty-state model, two labels and a queue flag; @Immutable tells Compose no field
 * changes after construction.
 */
package app.ui.improveskills

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.design_system.components.empty_state.model.EmptyStateModel

@Immutable
data class ImproveSkillsUiState(
    val emptyStateModel: EmptyStateModel,
    val subscribeActionText: String,
    val subscribedLabelText: String,
    val inDistributionQueue: Boolean,
)
