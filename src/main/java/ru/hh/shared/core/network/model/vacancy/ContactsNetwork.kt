/*
 * A vacancy's contact person, e-mail and phones as the server sends them, every field optional.
 */
package ru.hh.shared.core.network.model.vacancy

import kotlinx.serialization.Serializable

@Serializable
data class ContactsNetwork(
    val name: String? = null,
    val email: String? = null,
    val phones: List<PhoneNetwork>? = null,
)

@Serializable
data class PhoneNetwork(
    val country: String? = null,
    val city: String? = null,
    val number: String? = null,
)
