/*
 * Turns the server's per-field resume conditions into ResumeConditions, keeping the field names as
 * the keys.
 */
package ru.hh.applicant.core.resume_network.network.converter

import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.core.resume_network.network.model.FieldConditionsNetwork
import ru.hh.shared.core.model.conditions.FieldConditions
import toothpick.InjectConstructor

/**
 * The server's conditions of a resume's fields, keyed by field name.
 */
@InjectConstructor
class ResumeConditionsConverter {

    /**
     * Each field's limits are passed on unchanged, nulls included, such as a missing max_length.
     * An empty map gives ResumeConditions with no fields.
     */
    fun fromNetwork(item: Map<String, FieldConditionsNetwork>): ResumeConditions = ResumeConditions(
        item.mapValues { (_, field) ->
            FieldConditions(field.required, field.minLength, field.maxLength, field.minCount, field.maxCount, field.notIn)
        }
    )
}
