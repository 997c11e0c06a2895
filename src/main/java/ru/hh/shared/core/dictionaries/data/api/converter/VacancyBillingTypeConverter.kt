package ru.hh.shared.core.dictionaries.data.api.converter

import ru.hh.shared.core.dictionaries.data.api.model.VacancyBillingTypeNetwork
import ru.hh.shared.core.dictionaries.domain.model.VacancyBillingType
import toothpick.InjectConstructor

/**
 * A dictionary entry without a name keeps its id and an empty name.
 */
@InjectConstructor
class VacancyBillingTypeConverter {
    fun convert(item: VacancyBillingTypeNetwork): VacancyBillingType = VacancyBillingType(id = item.id, name = item.name.orEmpty())
}
