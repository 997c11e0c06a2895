package ru.hh.shared.core.model.region

/**
 * A region of the areas dictionary, as region pickers and search list it.
 */
data class Region(
    val name: String,
    val id: String,
    /** The name as in "in Moscow", where the dictionary gives one. */
    val prepositionalName: String? = null,
)
