/*
 * Holds the text for a vacancy header description: salary and experience are required, while
 * frequency, acceptKids and acceptHandicapped are nullable, and the employment fields come as
 * WorkConditions.
 */
package ru.hh.shared.core.vacancy.alrorix.cell.header_description

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

@Immutable
data class VacancyHeaderDescriptionUiState(
    val salary: TextRes,
    val frequency: TextRes?,
    val experience: TextRes,
    val acceptKids: TextRes?,
    val acceptHandicapped: TextRes?,
    val employmentFields: WorkConditions,
)
