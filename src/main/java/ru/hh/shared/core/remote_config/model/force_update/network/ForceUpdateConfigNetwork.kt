package ru.hh.shared.core.remote_config.model.force_update.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The update prompts' settings as the server sends them.
 */
@Serializable
data class ForceUpdateConfigNetwork(
    @SerialName("update_status_period_in_days")
    val updateStatusPeriodInDays: Long? = null,
    @SerialName("show_need_update_message_period_in_days")
    val showNeedUpdateMessagePeriodInDays: Long? = null,
    @SerialName("show_no_support_message_period_in_days")
    val showNoSupportMessagePeriodInDays: Long? = null,
    @SerialName("min_support_sdk")
    val minSupportSDK: Int? = null,
)
