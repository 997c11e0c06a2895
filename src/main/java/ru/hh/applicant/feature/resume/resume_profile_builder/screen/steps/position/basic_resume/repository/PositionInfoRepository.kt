/*
 * Builds the currency list for the position step from the currency dictionary in storage.
 * listCurrencies first fills the list according to CurrencyListType. It then makes sure the
 * selected code is present and finally removes duplicates. Whenever storage has no usable match, a
 * locally built default currency fills the gap. The nested comparator orders the non-default
 * currencies by name.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.repository

import localization.AppLocale
import ru.hh.applicant.core.common.db.DictionaryStorage
import ru.hh.shared.core.data_source.region.CountryCodeSource
import ru.hh.shared.core.model.currency.Currency
import ru.hh.shared.core.model.currency.CurrencyCode
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import sharedres.SharedResStrings
import toothpick.InjectConstructor

@InjectConstructor
class PositionInfoRepository(
    private val countryCodeSource: CountryCodeSource,
    private val dictionaryStorage: DictionaryStorage,
    private val resourceSource: ResourceSource
) {

    /**
     * Example for ALL_IN_USE: matching defaults [A] and others [Z, B] give [A, B, Z] when B's code
     * is selected. If the selected code X is in no storage entry, the result is [built default, A,
     * B, Z].
     */
    fun listCurrencies(currencyListType: CurrencyListType, selectedCurrencyCode: String): List<Currency> {
        val default = buildDefaultCurrency()
        val lang = countryCodeSource.getCurrentCountryCode()
        val allCurrencies = dictionaryStorage.withCurrentStorage().getCurrencies()
        val currenciesList = mutableListOf<Currency>()
        when (currencyListType) {
            // Takes the first stored entry flagged default, or else the built one, so this branch
            // always holds exactly one currency before the selected-currency check.
            CurrencyListType.DEFAULT_ONLY -> currenciesList.add(allCurrencies.firstOrNull { it.default } ?: default)
            CurrencyListType.ALL_IN_USE -> {
                // Keeps in-use currencies whose locale equals the country code key. The also block
                // adds the default ones first, in storage order. The remaining ones are then
                // appended sorted by name.
                currenciesList.addAll(
                    allCurrencies
                        .filter { it.inUse && it.locale == lang.key }
                        .partition { it.default }
                        .also { (defaultList, _) ->
                            currenciesList.addAll(defaultList)
                        }
                        .second
                        .sortedWith(CurrencyNameComparator())
                )
            }
        }

        // This runs before distinct, which keeps the first occurrence. A fallback prepended here
        // therefore stays at the front, and any equal entry further down is removed.
        ensureSelectedCurrency(currenciesList, allCurrencies, selectedCurrencyCode, default)
        return currenciesList.distinct()
    }

    // Puts the selected currency first when the list lacks it, falling back to the default one.
    private fun ensureSelectedCurrency(
        list: MutableList<Currency>,
        allCurrencies: List<Currency>,
        code: String,
        default: Currency
    ) {
        if (list.any { c -> c.code == code }) return
        val fallback = allCurrencies.firstOrNull { it.code == code } ?: default
        list.add(0, fallback)
    }

    /**
     * Orders two currencies by name through compareValues, which uses the names' natural ordering.
     */
    class CurrencyNameComparator : Comparator<Currency> {
        override fun compare(
            o1: Currency,
            o2: Currency
        ): Int {
            return compareValues(o1.name, o2.name)
        }
    }

    /**
     * Rebuilt on every listCurrencies call, with the RUR code, rate 1.0, and a name and symbol
     * from shared resources. The !! throws NullPointerException if the current locale's language
     * is null.
     */
    private fun buildDefaultCurrency(): Currency {
        return Currency(
            rate = 1.0,
            code = CurrencyCode.RUR.code,
            name = resourceSource.getString(SharedResStrings.default_currency_name),
            default = true,
            inUse = true,
            maskedSymbol = resourceSource.getString(SharedResStrings.default_currency_symbol),
            locale = AppLocale.Companion.currentLocale().language!!
        )
    }
}
