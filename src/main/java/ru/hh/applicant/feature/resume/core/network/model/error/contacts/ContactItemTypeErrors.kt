package ru.hh.applicant.feature.resume.core.network.model.error.contacts

import ru.hh.shared.core.conditions.FieldCondition

/**
 * The errors of a contact's type: its id and its name.
 */
data class ContactItemTypeErrors(
    val id: FieldCondition? = null,
    val name: FieldCondition? = null,
)
