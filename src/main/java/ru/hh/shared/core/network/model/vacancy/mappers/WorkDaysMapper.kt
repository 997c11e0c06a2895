package ru.hh.shared.core.network.model.vacancy.mappers

import ru.hh.shared.core.dictionaries.data.api.model.DictionaryIdNameNetwork
import toothpick.InjectConstructor

/**
 * A part-time entry (working days, time intervals or modes) is kept by its dictionary id.
 */
@InjectConstructor
class WorkDaysMapper {
    fun convert(item: DictionaryIdNameNetwork): String = item.id
}
