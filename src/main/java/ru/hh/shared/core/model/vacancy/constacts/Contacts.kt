/*
 * Every field is optional; kotlinx.serialization and Java serialization both apply.
 */
package ru.hh.shared.core.model.vacancy.constacts

import kotlinx.serialization.Serializable

/**
 * The contact person of a vacancy.
 */
@Serializable
data class Contacts(
    val name: String? = null,
    val email: String? = null,
    val phone: String? = null,
) : java.io.Serializable {
    companion object {
        /**
         * Fixed version id checked when Java-serialized instances are read back.
         */
        private const val serialVersionUID = 1L
    }
}
