package ru.hh.shared.core.dictionaries.data.api.converter

import ru.hh.shared.core.dictionaries.data.api.model.ScheduleNetwork
import ru.hh.shared.core.dictionaries.domain.model.Schedule
import toothpick.InjectConstructor

/**
 * A dictionary entry without a name keeps its id and an empty name.
 */
@InjectConstructor
class ScheduleMapper {
    fun map(item: ScheduleNetwork): Schedule = Schedule(id = item.id, name = item.name.orEmpty())
}
