/*
 * Pairs a career goal with its display title and a flag marking it selected.
 */
package career.goals

import androidx.compose.runtime.Immutable
import ru.hh.applicant.feature.career.domain.CareerGoal
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

@Immutable
data class CareerGoalUiItem(
    val goal: CareerGoal,
    val title: TextRes,
    val isSelected: Boolean,
)
