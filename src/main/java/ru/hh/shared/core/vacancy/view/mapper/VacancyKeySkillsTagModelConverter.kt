package ru.hh.shared.core.vacancy.view.mapper

import ru.hh.shared.core.ui.design_system.components.tags.Tag
import toothpick.InjectConstructor

/**
 * A vacancy's key skills as the design system's tags, one a skill, in their order.
 */
@InjectConstructor
class VacancyKeySkillsTagModelConverter {

    fun convert(keySkills: List<String>): List<Tag> = keySkills.map(::Tag)
}
