package ru.hh.shared.core.dictionaries.domain.interactor

import io.reactivex.Completable
import io.reactivex.Single
import ru.hh.shared.core.dictionaries.data.api.DictionaryApi
import ru.hh.shared.core.dictionaries.domain.model.Language
import ru.hh.shared.core.dictionaries.repository.database.LanguageDatabaseRepository
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * The languages dictionary: loaded from the server into the dictionaries' database the first time it is asked for,
 * then read from there with the main languages first.
 */
@InjectConstructor
class LanguageInteractor(
    private val apiBuilder: NetworkApiBuilder,
    private val repository: LanguageDatabaseRepository,
) {

    private val api: DictionaryApi by lazy { apiBuilder.createApi(DictionaryApi::class) }

    fun getLanguages(): Single<List<Language>> = loaded().andThen(Single.defer { repository.getLanguages() })

    /**
     * The languages whose names hold [name]. The dictionary's order is the same for an additional
     * language as for the native one.
     */
    @Suppress("UNUSED_PARAMETER")
    fun searchByName(name: String, isEditAdditionalLanguage: Boolean): Single<List<Language>> =
        loaded().andThen(Single.defer { repository.findLanguages(name) })

    /**
     * The languages of [ids], the main ones (of a native or an additional language) first; an id the dictionary
     * doesn't hold is left out.
     */
    fun getByIds(ids: List<String>, isEditAdditionalLanguage: Boolean): Single<List<Language>> =
        loaded().andThen(Single.defer { repository.getLanguagesByIds(ids, isEditAdditionalLanguage) })

    /** Loads the dictionary from the server into the database while the database holds none. */
    private fun loaded(): Completable =
        Single.defer { repository.getLanguages() }.flatMapCompletable { stored ->
            if (stored.isNotEmpty()) {
                Completable.complete()
            } else {
                Single.defer { api.getDictionary("languages") }
                    .map { items -> items.map { Language(it.id, it.name.orEmpty()) } }
                    .flatMapCompletable(repository::updateLanguages)
            }
        }
}
