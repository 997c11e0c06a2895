/*
 * Carries a paid service's order details, every field nullable, with a closed set of order
 * statuses.
 */
package ru.hh.applicant.core.model.resume.pay_service

import java.io.Serializable
import java.util.Date

data class BrileVoPayload(
    val orderCode: String?,
    val status: Status?,
    val comment: String?,
    val dueDate: Date?
) : Serializable {
    enum class Status(val key: String) {
        PAID("PAID"), WORK_DONE("WORK_DONE"), CLOSED("CLOSED");

        /**
         * An empty companion gives a receiver for extension functions on Status.
         */
        companion object {}
    }

    companion object {
        @Suppress("ConstPropertyName")
        private const val serialVersionUID: Long = 1
    }
}
