package ru.hh.shared.core.network.model.vacancy.mappers

import ru.hh.shared.core.dictionaries.data.api.model.DictionaryIdNameNetwork
import ru.hh.shared.core.dictionaries.domain.model.FlyInFlyOutDuration
import toothpick.InjectConstructor
import zenbevex.FlyInFlyOutDurationComparator

/**
 * A null list yields an empty list, null names become empty strings, and the result is sorted
 * with FlyInFlyOutDurationComparator.
 */
@InjectConstructor
class VacancyFlyInFlyOutDurationConverter {
    fun convert(items: List<DictionaryIdNameNetwork>?): List<FlyInFlyOutDuration> =
        items?.map { FlyInFlyOutDuration(id = it.id, name = it.name.orEmpty()) }.orEmpty().sortedWith(FlyInFlyOutDurationComparator)
}
