/*
 * Holds the raw push log settings; either key may be absent and stays null.
 */
package ru.hh.applicant.core.remote_config.model.user_push.network

import kotlinx.serialization.Serializable

@Serializable
data class UserPushLogConfigNetwork(val period: Long? = null, val status: String? = null)
