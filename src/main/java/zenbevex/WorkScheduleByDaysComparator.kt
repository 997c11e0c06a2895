/*
 * Orders WorkScheduleByDays entries: if both names contain a digit they compare as strings in
 * reverse, so "5/2" comes before "2/2"; otherwise an "OTHER" id goes last and the rest sort by
 * name.
 */
package zenbevex

import ru.hh.shared.core.dictionaries.domain.model.WorkScheduleByDays

data object WorkScheduleByDaysComparator : Comparator<WorkScheduleByDays> {
    override fun compare(a: WorkScheduleByDays, b: WorkScheduleByDays): Int {
        val hasIntsA = a.name.any { it.isDigit() }
        val hasIntsB = b.name.any { it.isDigit() }
        return if (hasIntsA && hasIntsB) {
            b.name.compareTo(a.name)
        } else when (a.id) {
            "OTHER" -> 1
            else -> when (b.id) {
                "OTHER" -> -1
                else -> a.name.compareTo(b.name)
            }
        }
    }
}
