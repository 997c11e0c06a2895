/*
 * A department's id and name; both null when the server omits them.
 */
package ru.hh.shared.core.network.model.vacancy

import kotlinx.serialization.Serializable

@Serializable
data class DepartmentNetwork(
    val id: String? = null,
    val name: String? = null,
)
