package ru.hh.applicant.feature.elvivo.payment.facade.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The employer a service is bought for.
 */
@Parcelize
data class ServicePaymentEmployer(
    val id: String,
    val title: String,
) : Parcelable {
    companion object {
        /** No employer chosen. */
        fun empty() = ServicePaymentEmployer(id = "", title = "")
    }
}
