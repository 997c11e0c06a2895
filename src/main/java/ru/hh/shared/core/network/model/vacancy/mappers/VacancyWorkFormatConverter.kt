package ru.hh.shared.core.network.model.vacancy.mappers

import ru.hh.shared.core.dictionaries.data.api.model.DictionaryIdNameNetwork
import ru.hh.shared.core.dictionaries.domain.model.WorkFormat
import toothpick.InjectConstructor
import zenbevex.WorkFormatComparator

/**
 * A null list yields an empty list, null names become empty strings, and the result is sorted
 * with WorkFormatComparator.
 */
@InjectConstructor
class VacancyWorkFormatConverter {
    fun convert(items: List<DictionaryIdNameNetwork>?): List<WorkFormat> =
        items?.map { WorkFormat(id = it.id, name = it.name.orEmpty()) }.orEmpty().sortedWith(WorkFormatComparator)
}
