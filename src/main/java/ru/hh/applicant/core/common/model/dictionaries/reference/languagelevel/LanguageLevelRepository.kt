package ru.hh.applicant.core.common.model.dictionaries.reference.languagelevel

import ru.hh.shared.core.dictionaries.domain.interactor.DictionaryInteractor
import ru.hh.shared.core.dictionaries.domain.model.DictionaryItem
import toothpick.InjectConstructor

/**
 * The language levels of the dictionary, read where a level is needed at once.
 */
@InjectConstructor
class LanguageLevelRepository(
    private val dictionaryInteractor: DictionaryInteractor,
) {

    /**
     * The native level ("l1") of the language levels dictionary; it waits for the dictionary to load.
     */
    fun getNativeLanguageLevel(): DictionaryItem =
        dictionaryInteractor.getLanguageLevels().blockingGet()
            .first { it.id == NATIVE_LEVEL_ID }
            .let { DictionaryItem(it.id, it.name) }

    private companion object {
        const val NATIVE_LEVEL_ID = "l1"
    }
}
