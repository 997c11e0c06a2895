package ru.hh.shared.core.model.resume.personal.contact

/**
 * One of the resume's contacts: whether it is the preferred one and its comment.
 */
data class Contact(
    val preferred: Boolean = false,
    val comment: String? = null,
)
