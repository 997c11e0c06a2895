package ru.hh.shared.core.network.model.vacancy.mappers

import ru.hh.shared.core.model.language.LanguageItem
import ru.hh.shared.core.model.language.LanguageLevel
import ru.hh.shared.core.network.model.resume.language.LanguageLevelNetwork
import ru.hh.shared.core.network.model.resume.language.LanguageWithLevelNetwork
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import toothpick.InjectConstructor

/**
 * Turns a language with its level into the form the API takes.
 */
@InjectConstructor
class LanguageItemNetworkConverter {

    fun convert(item: LanguageItem): LanguageWithLevelNetwork = LanguageWithLevelNetwork(
        id = item.id,
        name = item.name,
        level = LanguageLevelNetwork(id = item.level.id, name = item.level.name),
    )

    /**
     * A language of a vacancy as the API sends it; one without its name or level fails.
     */
    fun convert(item: LanguageWithLevelNetwork): LanguageItem = LanguageItem(
        id = item.id,
        name = item.name ?: throw ConvertException("language without name"),
        level = item.level?.let { LanguageLevel(id = it.id, name = it.name.orEmpty()) }
            ?: throw ConvertException("language without level"),
    )
}
