package ru.hh.shared.core.model.conditions

import java.io.Serializable

/**
 * What the server allows in one field of a form: whether it is required, the bounds of its length
 * or item count, and the values it must not take. A null bound is no bound.
 */
data class FieldConditions(
    val required: Boolean,
    val minLength: Int? = null,
    val maxLength: Int? = null,
    val minCount: Int? = null,
    val maxCount: Int? = null,
    val notIn: List<String>? = null,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
