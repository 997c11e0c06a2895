package ru.hh.applicant.feature.job_search_status.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JobSearchNeedUpdateStatusNetwork(
    @SerialName("need_update")
    val needUpdate: Boolean? = null,
)
