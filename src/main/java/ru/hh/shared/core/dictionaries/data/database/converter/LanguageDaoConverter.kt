/*
 * Converts a language both ways between the domain Language and its LanguageEntity row, copying
 * id, name and sortOrder unchanged.
 */
package ru.hh.shared.core.dictionaries.data.database.converter

import entity.LanguageEntity
import ru.hh.shared.core.dictionaries.domain.model.Language
import toothpick.InjectConstructor

/**
 * A language between the dictionary's model and its database row.
 */
@InjectConstructor
class LanguageDaoConverter {

    fun toEntity(language: Language): LanguageEntity =
        LanguageEntity(id = language.id, name = language.name, sortOrder = language.sortOrder)

    /**
     * This is the inverse of toEntity, so a round trip gives back the same three fields.
     */
    fun fromEntity(entity: LanguageEntity): Language =
        Language(id = entity.id, name = entity.name, sortOrder = entity.sortOrder)
}
