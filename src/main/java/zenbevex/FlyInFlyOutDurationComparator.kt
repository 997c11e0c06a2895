/*
 * Orders FlyInFlyOutDuration entries: if both names are all digits they compare numerically, e.g.
 * "7" before "14"; otherwise an "OTHER" id goes last and the rest sort by name.
 */
package zenbevex

import ru.hh.shared.core.dictionaries.domain.model.FlyInFlyOutDuration

data object FlyInFlyOutDurationComparator : Comparator<FlyInFlyOutDuration> {
    override fun compare(a: FlyInFlyOutDuration, b: FlyInFlyOutDuration): Int {
        val hasIntsA = a.name.all { it.isDigit() }
        val hasIntsB = b.name.all { it.isDigit() }
        return if (hasIntsA && hasIntsB) {
            a.name.toInt().compareTo(b.name.toInt())
        } else when (a.id) {
            "OTHER" -> 1
            else -> when (b.id) {
                "OTHER" -> -1
                else -> a.name.compareTo(b.name)
            }
        }
    }
}
