package ru.hh.shared.core.dictionaries.domain.interactor

import io.reactivex.Single
import ru.hh.shared.core.dictionaries.data.api.DictionaryApi
import ru.hh.shared.core.dictionaries.domain.model.Language
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * The languages dictionary, loaded from the server in its order.
 */
@InjectConstructor
class LanguageInteractor(
    private val apiBuilder: NetworkApiBuilder,
) {

    private val api: DictionaryApi by lazy { apiBuilder.createApi(DictionaryApi::class) }

    fun getLanguages(): Single<List<Language>> =
        Single.defer { api.getDictionary("languages") }
            .map { items -> items.map { Language(it.id, it.name.orEmpty()) } }

    /**
     * The languages whose names hold [name]. The dictionary's order is the same for an additional
     * language as for the native one.
     */
    @Suppress("UNUSED_PARAMETER")
    fun searchByName(name: String, isEditAdditionalLanguage: Boolean): Single<List<Language>> =
        getLanguages().map { all -> all.filter { it.name.contains(name.trim(), ignoreCase = true) } }

    /**
     * The languages of [ids], in the dictionary's order; an id it doesn't hold is left out.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getByIds(ids: List<String>, isEditAdditionalLanguage: Boolean): Single<List<Language>> =
        getLanguages().map { all -> all.filter { it.id in ids } }
}
