package zenbevex

import formatting.AddressFormatter
import ru.hh.shared.core.dictionaries.domain.model.WorkingHours

data object WorkingHoursComparator : Comparator<WorkingHours> {
    override fun compare(a: WorkingHours, b: WorkingHours): Int {
        val hasIntsA = a.name.any { it.isDigit() }
        val hasIntsB = b.name.any { it.isDigit() }
        return if (hasIntsA && hasIntsB) {
            // Both names must format to a plain Int string; anything else makes toInt throw
            // NumberFormatException.
            AddressFormatter.format(a.name).toInt().compareTo(AddressFormatter.format(b.name).toInt())
        } else when (a.id) {
            "OTHER" -> 1
            else -> when (b.id) {
                "OTHER" -> -1
                else -> a.name.compareTo(b.name)
            }
        }
    }
}
