package ru.hh.applicant.feature.resume.profile_builder.extra_section.education_level.facroty

import items.SwitchItem
import javax.inject.Inject
import ru.hh.applicant.core.model.resume.education.EducationLevel
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

/**
 * The education level section's rows: one switch a level, in the dictionary's order, the resume's level on.
 */
class EducationLevelUiItemFactory @Inject constructor() {

    fun create(levels: List<EducationLevel>, selected: EducationLevel): List<AdapterItem> =
        levels.map { level -> SwitchItem(level.id, level.name, level.id == selected.id, true) }
}
