package ru.hh.shared.core.vacancy.converter

import ru.hh.shared.core.dictionaries.domain.model.WorkFormat
import toothpick.InjectConstructor

/** The vacancy header's work format line: the formats given, in order; null when there are none. */
@InjectConstructor
class WorkFormatTextConverter {

    fun convert(workFormat: List<WorkFormat>): String? =
        workFormat.takeIf { it.isNotEmpty() }?.joinToString(", ") { it.name }
}
