/*
 * Maps a CurrencyEntity row into the shared Currency model one field at a time, with no lookups or
 * checks.
 */
package ru.hh.shared.core.dictionaries.data.database.converter

import entity.CurrencyEntity
import ru.hh.shared.core.model.currency.Currency
import toothpick.InjectConstructor

/**
 * A currency's database row as a currency of the dictionary.
 */
@InjectConstructor
class CurrencyDaoConvert {

    /**
     * abbr becomes maskedSymbol and isDefault becomes default; the other fields keep their names
     * and values.
     */
    fun convert(entity: CurrencyEntity): Currency = Currency(
        rate = entity.rate,
        code = entity.code,
        name = entity.name,
        default = entity.isDefault,
        inUse = entity.inUse,
        maskedSymbol = entity.abbr,
        locale = entity.locale,
    )
}
