/*
 * Loads the language dictionary for the default country code from the DAO, converts entities to
 * Language models, and reorders them by fixed lists of top-level names. Each read path converts
 * entities first and then runs sortByTopLevelOrder, so the top-level ranking is applied on top of
 * the stored sortOrder. moveSecondLanguageFirst adds the second name from languageSource at the
 * head of a name list before ranking. Writes go the other way, converting models to entities
 * before the DAO stores them under the same country code key.
 */
package ru.hh.shared.core.dictionaries.repository.database

import dao.LanguageDao
import entity.LanguageEntity
import io.reactivex.Completable
import io.reactivex.Single
import ru.hh.shared.core.data_source.region.CountryCodeSource
import ru.hh.shared.core.data_source.region.StringPairProvider
import ru.hh.shared.core.dictionaries.data.database.converter.LanguageDaoConverter
import ru.hh.shared.core.dictionaries.domain.model.Language
import ru.hh.shared.core.utils.kotlin.converter.ListModelConverter
import toothpick.InjectConstructor

@InjectConstructor
class LanguageDatabaseRepository(
    private val languageDao: LanguageDao,
    private val languageDaoConverter: LanguageDaoConverter,
    private val countryCodeSource: CountryCodeSource,
    private val languageSource: StringPairProvider
) {

    /**
     * Names are matched exactly against Language.name, and a name's position in the list sets its
     * rank.
     */
    private val primaryLanguageNames = listOf("Русский", "Английский", "Немецкий", "Французский", "Испанский")
    private val additionalLanguageNames = listOf(
        "Русский",
        "Украинский",
        "Казахский",
        "Азербайджанский",
        "Белорусский",
        "Грузинский",
        "Кыргызский",
        "Узбекский",
        "Таджикский",
        "Румынский",
        "Армянский",
        "Туркменский",
        "Латышский",
        "Литовский",
        "Эстонский",
        "Абхазский",
        "Осетинский"
    )

    private fun chooseTopLevelNames(useAdditionalTopLevelLanguages: Boolean): List<String> {
        return if (useAdditionalTopLevelLanguages) primaryLanguageNames else additionalLanguageNames
    }

    /**
     * Example: with the list [A, B, C] and a second name of B, the result is [B, A, C]. If the
     * second name is not listed, it is prepended, giving four entries. If it is null, the list is
     * returned unchanged.
     */
    private fun moveSecondLanguageFirst(topLevelList: List<String>): List<String> {
        val language = languageSource.getNamePair().second
        val newList = if (topLevelList.contains(language)) {
            topLevelList.filterNot { it == language }
        } else {
            topLevelList
        }

        return listOfNotNull(languageSource.getNamePair().second) + newList
    }

    private fun sortByTopLevelOrder(sortedList: List<Language>, topLevelList: List<String>): List<Language> {
        // Earlier entries of the top-level list get a higher sort order and come first
        return sortedList.map {
            // Example: with five names, index 0 gives sortOrder 5 and index 4 gives 1. Unmatched
            // entries keep their stored sortOrder, so they can land between or above the ranked
            // ones. The sort is stable, so equal values keep the order the DAO returned.
            val index = topLevelList.indexOfFirst { order -> order == it.name }
            if (index >= 0) {
                it.copy(sortOrder = topLevelList.size - index)
            } else {
                it
            }
        }.sortedByDescending { it.sortOrder }
    }

    fun getPrimaryLanguages(): Single<List<Language>> {
        return getLanguages().map {
            sortByTopLevelOrder(it, moveSecondLanguageFirst(additionalLanguageNames))
        }
    }

    fun updateLanguages(languages: List<Language>): Completable {
        // Both the conversion and the DAO write are deferred until subscription. A failure in
        // either step ends the Completable with an error instead of throwing here.
        return Single.fromCallable { languages.map(languageDaoConverter::toEntity) }
            .flatMapCompletable { languagesList ->
                Completable.fromCallable {
                    languageDao.updateLanguages(countryCodeSource.getDefaultCountryCodeKey(), languagesList)
                }
            }
    }

    fun findLanguages(name: String): Single<List<Language>> {
        // The country code key is read when this method is called, not when the Single is
        // subscribed.
        return languageDao.findLanguages(name, countryCodeSource.getDefaultCountryCodeKey())
            .map { languageEntity: List<LanguageEntity> ->
                ListModelConverter.convert(languageEntity) { entity -> languageDaoConverter.fromEntity(entity) }
            }
    }

    fun getAdditionalLanguages(): Single<List<Language>> = getLanguages().map {
        sortByTopLevelOrder(it, moveSecondLanguageFirst(primaryLanguageNames))
    }

    fun getLanguages(useAdditionalTopLevelLanguages: Boolean = false): Single<List<Language>> {
        return languageDao.getLanguages(countryCodeSource.getDefaultCountryCodeKey())
            .map { languageEntity: List<LanguageEntity> ->
                ListModelConverter.convert(languageEntity) { entity -> languageDaoConverter.fromEntity(entity) }
            }
            .map { sortByTopLevelOrder(it, chooseTopLevelNames(useAdditionalTopLevelLanguages)) }
    }

    fun getLanguagesByIds(ids: Collection<String>, useAdditionalTopLevelLanguages: Boolean): Single<List<Language>> {
        // Same conversion and ranking as getLanguages, but only for the given ids; the DAO returns
        // whatever subset matches.
        return languageDao.getLanguagesByIds(ids, countryCodeSource.getDefaultCountryCodeKey())
            .map { languageEntity: List<LanguageEntity> ->
                ListModelConverter.convert(languageEntity) { entity -> languageDaoConverter.fromEntity(entity) }
            }
            .map { sortByTopLevelOrder(it, chooseTopLevelNames(useAdditionalTopLevelLanguages)) }
    }
}
