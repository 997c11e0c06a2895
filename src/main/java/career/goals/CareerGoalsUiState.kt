/*
 * Holds the goal rows and a banner that may be null.
 */
package career.goals

import androidx.compose.runtime.Immutable
import goals.CareerRuBanner

@Immutable
data class CareerGoalsUiState(
    val goals: List<CareerGoalUiItem>,
    val careerRuBanner: CareerRuBanner?,
)
