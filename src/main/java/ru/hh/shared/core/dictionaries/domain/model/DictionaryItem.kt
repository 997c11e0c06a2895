package ru.hh.shared.core.dictionaries.domain.model

/**
 * An entry of an id-name dictionary (a language level, a gender...).
 */
data class DictionaryItem(
    val id: String,
    val name: String,
)
