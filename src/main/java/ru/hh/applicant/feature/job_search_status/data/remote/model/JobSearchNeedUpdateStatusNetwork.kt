/*
 * Decoded need_update answer. Every field has a default, so missing keys still decode, and the
 * converter turns a null flag into false and null seconds into 0.
 */
package ru.hh.applicant.feature.job_search_status.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JobSearchNeedUpdateStatusNetwork(
    @SerialName("show_user_statuses")
    val showUserStatuses: Boolean? = null,
    @SerialName("seconds_before_update")
    val secondsBeforeUpdate: Long? = null,
    @SerialName("force_update_trigger_names")
    val forceUpdateTriggerNames: List<String> = emptyList(),
)
