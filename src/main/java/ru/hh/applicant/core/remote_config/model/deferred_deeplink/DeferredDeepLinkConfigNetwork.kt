/*
 * Holds the deferred deep link on/off flag, read from the "is_enabled" JSON key.
 */
package ru.hh.applicant.core.remote_config.model.deferred_deeplink

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeferredDeepLinkConfigNetwork(@SerialName("is_enabled") val isEnabled: Boolean)
