package ru.hh.shared.core.network.model.vacancy.mappers

import ru.hh.shared.core.model.language.LanguageItem
import ru.hh.shared.core.network.model.resume.language.LanguageLevelNetwork
import ru.hh.shared.core.network.model.resume.language.LanguageWithLevelNetwork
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
}
