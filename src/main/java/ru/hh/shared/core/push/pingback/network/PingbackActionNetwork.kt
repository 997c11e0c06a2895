/*
 * Serializable pingback action; every field is nullable with a null default, so absent keys still
 * decode.
 */
package ru.hh.shared.core.push.pingback.network

import kotlinx.serialization.Serializable

@Serializable
data class PingbackActionNetwork(
    val type: String? = null,
    val url: String? = null,
    val category: String? = null,
    val action: String? = null,
    val label: String? = null,
    val utmParams: String? = null,
)
