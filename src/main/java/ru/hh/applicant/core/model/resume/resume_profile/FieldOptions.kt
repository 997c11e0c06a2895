package ru.hh.applicant.core.model.resume.resume_profile

import java.io.Serializable

/**
 * Which fields of the resume a step of the resume wizard shows, by the field's key ("area",
 * "gender", "education.additional"...), as the server lists them for the step.
 */
data class FieldOptions(
    val options: Map<String, Boolean>,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L

        /** Options that name no field: the step shows each field by its default. */
        fun empty(): FieldOptions = FieldOptions(emptyMap())
    }
}

/**
 * Whether the step shows the field [key]; a field the options don't name gives [default].
 */
fun FieldOptions.hasOption(key: String, default: Boolean = true): Boolean = options[key] ?: default

/**
 * The fields that the wizard's step shows; a step the server describes, or none, names no field.
 */
fun ResumeCompletionStep?.toFieldOptions(): FieldOptions = (this as? ResumeCompletionStep.Static)?.fieldOptions ?: FieldOptions.empty()
