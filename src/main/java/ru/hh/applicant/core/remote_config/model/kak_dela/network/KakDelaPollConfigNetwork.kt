/*
 * Network form of the poll flag; isEnabled stays null when "is_enabled" is absent.
 */
package ru.hh.applicant.core.remote_config.model.kak_dela.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KakDelaPollConfigNetwork(
    @SerialName("is_enabled")
    val isEnabled: Boolean? = null,
)
