package ru.hh.applicant.core.common.db

import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Singleton
import ru.hh.shared.core.data_source.region.CountryCodeSource
import ru.hh.shared.core.dictionaries.data.api.DictionaryApi
import ru.hh.shared.core.dictionaries.data.api.model.DictionaryIdNameNetwork
import ru.hh.shared.core.model.currency.Currency
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * The server's dictionaries, kept in memory for the app's life: one storage a country (the
 * country's site has its own). A country's storage starts loading when it is first asked for (the
 * current country's, when this class is made) and is empty until the load ends; a failed load is
 * tried again on the next ask.
 */
@Singleton
@InjectConstructor
class DictionaryStorage(
    private val apiBuilder: NetworkApiBuilder,
    private val countryCodeSource: CountryCodeSource,
) {

    private val api: DictionaryApi by lazy { apiBuilder.createApi(DictionaryApi::class) }

    private val storages = ConcurrentHashMap<String, Storage>()

    init {
        withCurrentStorage()
    }

    /**
     * The storage of the country chosen now.
     */
    fun withCurrentStorage(): Storage {
        val key = countryCodeSource.getCurrentCountryCodeKey()
        storages[key]?.let { return it }
        val storage = Storage()
        if (storages.putIfAbsent(key, storage) != null) return storages.getValue(key)
        api.getCurrencies()
            .subscribeOn(Schedulers.io())
            .subscribe(
                { currencies ->
                    storage.currencies = currencies.map {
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
                },
                { storages.remove(key, storage) }
            )
        return storage
    }

    /**
     * The vacancy search's sort orders (the server's `vacancy_search_order` dictionary), read from
     * the server on the first ask of its items.
     */
    fun getDictionary(): Dictionary = Dictionary { api.getDictionary(SEARCH_ORDER_DICTIONARY) }

    /**
     * An id-name dictionary of the server: loaded on the first ask of its items (on the asking
     * thread) and kept; a failed load gives no items and is tried again on the next ask.
     */
    class Dictionary(private val load: () -> io.reactivex.Single<List<DictionaryIdNameNetwork>>) {

        @Volatile
        private var items: List<DictionaryIdNameNetwork>? = null

        fun getItems(): List<DictionaryIdNameNetwork> =
            items ?: load().map { it.also { loaded -> items = loaded } }.onErrorReturnItem(emptyList()).blockingGet()
    }

    /**
     * One country's dictionaries.
     */
    class Storage {

        @Volatile
        internal var currencies: List<Currency> = emptyList()

        /** The currencies of every country's list; empty until loaded. */
        fun getCurrencies(): List<Currency> = currencies
    }

    private companion object {
        const val SEARCH_ORDER_DICTIONARY = "vacancy_search_order"
    }
}
