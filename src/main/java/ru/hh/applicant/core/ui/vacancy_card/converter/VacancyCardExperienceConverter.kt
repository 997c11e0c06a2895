/*
 * Turns a vacancy experience identifier into its localized label, read through ResourceSource.
 */
package ru.hh.applicant.core.ui.vacancy_card.converter

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import strings.ExperienceStringIds
import toothpick.InjectConstructor

@InjectConstructor
class VacancyCardExperienceConverter(private val resourceSource: ResourceSource) {

    /**
     * Only these four exact, case-sensitive identifiers produce a label. Null or any other string
     * returns null, so callers must handle a missing label.
     */
    fun getExperience(experienceId: String?): String? = when(experienceId) {
        "noExperience" -> resourceSource.getString(ExperienceStringIds.noExperience)
        "between1And3" -> resourceSource.getString(ExperienceStringIds.between1And3)
        "between3And6" -> resourceSource.getString(ExperienceStringIds.between3And6)
        "moreThan6" -> resourceSource.getString(ExperienceStringIds.moreThan6)
        else -> null
    }
}
