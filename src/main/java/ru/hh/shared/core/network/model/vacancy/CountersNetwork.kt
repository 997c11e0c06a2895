/*
 * A vacancy's response and invitation counts and whether contacts are hidden, each null when
 * absent.
 */
package ru.hh.shared.core.network.model.vacancy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CountersNetwork(
    val responses: Int? = null,
    val invitations: Int? = null,
    @SerialName("hidden_contacts")
    val hiddenContacts: Boolean? = null,
)
