/*
 * Turns a vacancy into one list of display strings by mapping each key skill and each language to
 * its name, with key skill names first and language names after them.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.info.converter.result

import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.shared.core.model.language.LanguageItem
import ru.hh.shared.core.model.vacancy.VacancyKeySkill
import ru.hh.shared.core.utils.kotlin.converter.convertAll
import toothpick.InjectConstructor

@InjectConstructor
class VacancyKeySkillsConverter {

  private fun convertKeySkills(keySkills: List<VacancyKeySkill>?): List<String> = keySkills.convertAll { it.name }

  private fun convertLanguages(languages: List<LanguageItem>?): List<String> = languages.convertAll { it.name }

  /**
   * The lists are joined with plain concatenation, so nothing is removed: a name that is both a
   * key skill and a language appears twice.
   */
  fun convert(item: FullVacancy): List<String> = convertKeySkills(item.keySkills) + convertLanguages(item.languages)
}
