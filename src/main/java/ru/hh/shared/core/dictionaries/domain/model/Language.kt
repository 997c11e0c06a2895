package ru.hh.shared.core.dictionaries.domain.model

/**
 * A language of the languages dictionary; lists show higher sortOrder first.
 */
data class Language(
    val id: String,
    val name: String,
    val sortOrder: Int = 0,
)
