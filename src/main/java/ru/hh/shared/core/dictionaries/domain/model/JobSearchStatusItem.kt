package ru.hh.shared.core.dictionaries.domain.model

/**
 * A job search status the user may choose, with its shown name.
 */
data class JobSearchStatusItem(
    val id: String,
    val name: String,
)
