/*
 * Turns a vacancy's key skills and languages into one list of display strings for the key skills
 * cell, or into nothing when there is nothing to show.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state

import ru.hh.shared.core.model.language.LanguageItem
import ru.hh.shared.core.model.vacancy.VacancyKeySkill
import ru.hh.shared.core.utils.kotlin.converter.convertAll
import ru.hh.shared.core.utils.kotlin.converter.convertEach
import ru.hh.shared.core.vacancy.alrorix.cell.key_skills.VacancyKeySkillsUiState
import toothpick.InjectConstructor

@InjectConstructor
class VacancyKeySkillsUiStateConverter {

  private fun convertKeySkills(keySkills: List<VacancyKeySkill>): List<String> = keySkills.convertEach(VacancyKeySkill::name)

  /**
   * Each language becomes its name and its level's name, joined by a spaced dash.
   */
  private fun convertLanguages(languages: List<LanguageItem>): List<String> = languages.convertAll { language -> "${language.name} \u2014 ${language.level.name}" }

  /**
   * Skill names come first, then languages. If both inputs are empty, the combined list is empty
   * and null is returned instead of an empty state.
   */
  fun convert(
    keySkills: List<VacancyKeySkill>,
    languages: List<LanguageItem>
  ) = (convertKeySkills(keySkills) + convertLanguages(languages))
    .takeIf { it.isNotEmpty() }
    ?.let(::VacancyKeySkillsUiState)
}
