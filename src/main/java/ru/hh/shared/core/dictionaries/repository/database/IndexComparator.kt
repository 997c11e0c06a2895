/*
 * Orders countries by the position of their id in a given list. Each comparison scans the list,
 * and unlisted ids get -1.
 */
package ru.hh.shared.core.dictionaries.repository.database

import java.util.Comparator
import kotlin.comparisons.compareValues
import ru.hh.shared.core.dictionaries.domain.model.Country

class IndexComparator(private val ids: List<String>) : Comparator<Country> {
    override fun compare(o1: Country, o2: Country): Int {
        return compareValues(ids.indexOf(o1.id), ids.indexOf(o2.id))
    }
}
