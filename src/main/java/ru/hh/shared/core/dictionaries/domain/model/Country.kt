package ru.hh.shared.core.dictionaries.domain.model

/**
 * A country of the countries dictionary (citizenship, work tickets).
 */
data class Country(
    val id: String,
    val name: String,
)
