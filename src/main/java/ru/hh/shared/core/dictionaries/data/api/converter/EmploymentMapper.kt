package ru.hh.shared.core.dictionaries.data.api.converter

import ru.hh.shared.core.dictionaries.data.api.model.EmploymentNetwork
import ru.hh.shared.core.dictionaries.domain.model.Employment
import toothpick.InjectConstructor

/**
 * An employment type without a name keeps its id and an empty name.
 */
@InjectConstructor
class EmploymentMapper {
    fun toEmployment(item: EmploymentNetwork): Employment = Employment(id = item.id, name = item.name.orEmpty())
}
