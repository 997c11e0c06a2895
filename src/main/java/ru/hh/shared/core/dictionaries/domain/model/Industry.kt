package ru.hh.shared.core.dictionaries.domain.model

/**
 * An industry of the dictionary; a top-level one may carry its sub-industries (ids like "7.540").
 */
data class Industry(
    val id: String,
    val name: String,
    val subIndustries: List<Industry> = emptyList(),
)
