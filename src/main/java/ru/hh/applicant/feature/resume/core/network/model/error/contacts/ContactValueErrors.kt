package ru.hh.applicant.feature.resume.core.network.model.error.contacts

import ru.hh.shared.core.conditions.FieldCondition

/**
 * The errors of a contact's phone: its country and city codes, its number and its formatted text.
 */
data class ContactValueErrors(
    val country: FieldCondition? = null,
    val city: FieldCondition? = null,
    val number: FieldCondition? = null,
    val formatted: FieldCondition? = null,
)
