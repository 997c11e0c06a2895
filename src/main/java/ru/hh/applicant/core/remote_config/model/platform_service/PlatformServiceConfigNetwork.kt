/*
 * The server's platform-services switch under is_enabled; having no default, the field must be
 * present.
 */
package ru.hh.applicant.core.remote_config.model.platform_service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlatformServiceConfigNetwork(@SerialName("is_enabled") val isEnabled: Boolean)
