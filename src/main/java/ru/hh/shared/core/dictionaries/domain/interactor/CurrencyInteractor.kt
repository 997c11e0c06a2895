package ru.hh.shared.core.dictionaries.domain.interactor

import io.reactivex.Single
import ru.hh.shared.core.dictionaries.data.api.DictionaryApi
import ru.hh.shared.core.model.currency.Currency
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * The currencies of the server's dictionary, and the one offered first.
 */
@InjectConstructor
class CurrencyInteractor(
    private val apiBuilder: NetworkApiBuilder,
) {

    private val api: DictionaryApi by lazy { apiBuilder.createApi(DictionaryApi::class) }

    fun getCurrencies(): Single<List<Currency>> =
        Single.defer { api.getCurrencies() }.map { currencies ->
            currencies.map {
                Currency(
                    rate = it.rate,
                    code = it.code,
                    name = it.name,
                    default = it.default,
                    inUse = it.inUse,
                    maskedSymbol = it.abbr,
                    locale = it.locale,
                )
            }
        }

    /** The code of the list's default currency; the rouble's when none is marked default. */
    fun getDefaultCurrencyId(currencies: List<Currency>): String =
        (currencies.firstOrNull { it.default } ?: Currency.default()).code
}
