/*
 * Maps response counters from the API to Counters. A missing count becomes zero and a missing
 * hidden-contacts flag becomes false.
 */
package ru.hh.shared.core.network.model.vacancy.mappers

import ru.hh.shared.core.model.vacancy.Counters
import ru.hh.shared.core.network.model.vacancy.CountersNetwork
import ru.hh.shared.core.utils.kotlin.converter.Converter
import toothpick.InjectConstructor

@InjectConstructor
class CountersConverter : Converter<CountersNetwork, Counters> {
    /**
     * A CountersNetwork with no fields gives total 0, invitation 0 and contacts not hidden.
     */
    override fun convert(item: CountersNetwork): Counters = Counters(
        total = item.responses ?: 0,
        invitation = item.invitations ?: 0,
        isHiddenContacts = item.hiddenContacts ?: false,
    )
}
