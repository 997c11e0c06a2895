package ru.hh.shared.core.dictionaries.data.api.converter

import ru.hh.shared.core.dictionaries.data.api.model.VacancyTypeNetwork
import ru.hh.shared.core.dictionaries.domain.model.VacancyType
import toothpick.InjectConstructor

/**
 * A dictionary entry without a name keeps its id and an empty name.
 */
@InjectConstructor
class VacancyTypeConverter {
    fun convert(item: VacancyTypeNetwork): VacancyType = VacancyType(id = item.id, name = item.name.orEmpty())
}
