/*
 * Loads the currencies stored for a country from CurrencyDao and maps each row to a Currency with
 * the injected CurrencyDaoConvert.
 */
package ru.hh.shared.core.dictionaries.repository.database

import io.reactivex.Single
import ru.hh.shared.core.data_source.region.CountryCode
import ru.hh.shared.core.data_source.region.CountryCodeSource
import ru.hh.shared.core.dictionaries.data.database.converter.CurrencyDaoConvert
import ru.hh.shared.core.dictionaries.data.database.dao.CurrencyDao
import ru.hh.shared.core.model.currency.Currency
import toothpick.InjectConstructor

/**
 * Toothpick builds this class through its generated factory using this constructor.
 */
@InjectConstructor
class CurrencyDatabaseRepository(
    private val currencyDao: CurrencyDao,
    private val converter: CurrencyDaoConvert,
    private val countryCodeSource: CountryCodeSource
) {

    /**
     * countryCode may be null. CountryCodeSource turns it into the database key, and the result
     * for null is decided there.
     */
    fun getAcceptableCurrencies(countryCode: CountryCode?): Single<List<Currency>> {
        return currencyDao
            .getByCountryCode(countryCodeSource.getCountryCodeKeyForDatabase(countryCode))
            .map { currency -> currency.map { converter.convert(it) } }
    }
}
