/*
 * Serializable map of conditions keyed by field name.
 */
package ru.hh.applicant.core.model.resume.conditions

import java.io.Serializable
import ru.hh.shared.core.model.conditions.FieldConditions

data class ResumeConditions(
    val conditions: Map<String, FieldConditions>
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
        /**
         * Shared instance with no entries, for use when no conditions exist.
         */
        val empty = ResumeConditions(emptyMap())
    }
}
