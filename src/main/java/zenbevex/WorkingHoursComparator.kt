package zenbevex

import ru.hh.shared.core.dictionaries.domain.model.WorkingHours

data object WorkingHoursComparator : Comparator<WorkingHours> {
    override fun compare(a: WorkingHours, b: WorkingHours): Int {
        val hasIntsA = a.name.any { it.isDigit() }
        val hasIntsB = b.name.any { it.isDigit() }
        return if (hasIntsA && hasIntsB) {
            // Both names are compared by the first number in them, e.g. "4 hours" before "12 hours";
            // a number too long for an Int falls back to comparing the names.
            val intA = Regex("\\d+").find(a.name)?.value?.toIntOrNull()
            val intB = Regex("\\d+").find(b.name)?.value?.toIntOrNull()
            if (intA != null && intB != null) intA.compareTo(intB) else a.name.compareTo(b.name)
        } else when (a.id) {
            "OTHER" -> 1
            else -> when (b.id) {
                "OTHER" -> -1
                else -> a.name.compareTo(b.name)
            }
        }
    }
}
