package ru.hh.applicant.feature.elvivo.order.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An order of a service: its status (in_progress, done, closed), the day its work is due
 * (yyyy-MM-dd) and the expert's comment, in HTML, once done.
 */
@Serializable
internal data class ApplicantServiceOrderNetwork(
    val status: String? = null,
    @SerialName("due_date")
    val dueDate: String? = null,
    val comment: String? = null,
)
