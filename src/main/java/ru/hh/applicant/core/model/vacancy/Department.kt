package ru.hh.applicant.core.model.vacancy

import kotlinx.serialization.Serializable

/**
 * The employer's department a vacancy belongs to.
 */
@Serializable
data class Department(
    val id: String,
    val name: String,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
