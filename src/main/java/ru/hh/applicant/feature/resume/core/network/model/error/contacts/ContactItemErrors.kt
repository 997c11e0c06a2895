package ru.hh.applicant.feature.resume.core.network.model.error.contacts

import ru.hh.shared.core.conditions.FieldCondition

/**
 * The errors of one of the resume's contacts: its value and type, each as a whole and by their fields, whether it is
 * preferred, and its comment.
 */
data class ContactItemErrors(
    val value: FieldCondition? = null,
    val valueErrors: ContactValueErrors = ContactValueErrors(),
    val type: FieldCondition? = null,
    val typeErrors: ContactItemTypeErrors = ContactItemTypeErrors(),
    val preferred: FieldCondition? = null,
    val comment: FieldCondition? = null,
)
