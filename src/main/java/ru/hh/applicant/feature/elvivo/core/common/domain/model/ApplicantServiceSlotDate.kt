package ru.hh.applicant.feature.elvivo.core.common.domain.model

import java.io.Serializable

/**
 * A booked slot of a service: its day as an ISO timestamp and the hours of the day it takes.
 */
data class ApplicantServiceSlotDate(
    val timestamp: String?,
    val interval: Interval?,
) : Serializable {

    data class Interval(
        val from: String,
        val to: String,
    ) : Serializable
}
