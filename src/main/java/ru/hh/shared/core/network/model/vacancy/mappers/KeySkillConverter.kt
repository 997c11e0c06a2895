/*
 * Turns the API's key skills into VacancyKeySkill values and keeps their input order.
 */
package ru.hh.shared.core.network.model.vacancy.mappers

import ru.hh.shared.core.model.vacancy.VacancyKeySkill
import ru.hh.shared.core.network.model.vacancy.VacancyKeySkillNetwork
import toothpick.InjectConstructor

/**
 * Skills without a name are left out.
 */
@InjectConstructor
class KeySkillConverter {
    /**
     * Blank names such as "  " are dropped as well, and an empty list gives an empty list.
     */
    fun toKeySkills(items: List<VacancyKeySkillNetwork>): List<VacancyKeySkill> =
        items.mapNotNull { it.name?.takeIf(String::isNotBlank)?.let(::VacancyKeySkill) }
}
