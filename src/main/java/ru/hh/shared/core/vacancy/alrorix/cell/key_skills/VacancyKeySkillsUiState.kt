/*
 * Carries the skill titles that VacancyKeySkillsModel turns into tags, in display order.
 */
package ru.hh.shared.core.vacancy.alrorix.cell.key_skills

import androidx.compose.runtime.Immutable

@Immutable
data class VacancyKeySkillsUiState(
    val titles: List<String>
)
