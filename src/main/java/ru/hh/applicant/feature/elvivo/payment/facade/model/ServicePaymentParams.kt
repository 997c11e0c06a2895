package ru.hh.applicant.feature.elvivo.payment.facade.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId

/**
 * A paid service to buy: which one, the employer it is bought for when it concerns one, the
 * resume chosen for it beforehand, if any, the promocode and expert it was opened with, and the
 * link's utm marks, and the package chosen on the service's landing, bought in the service's place, or the
 * expert's service bought from the expert.
 */
@Parcelize
data class ServicePaymentParams(
    val serviceId: ApplicantServiceId,
    val preselectedEmployer: ServicePaymentEmployer? = null,
    val preselectedResumeId: String? = null,
    val promocode: String? = null,
    val expertId: String? = null,
    val utm: Map<String, String> = emptyMap(),
    val packageId: String? = null,
    val mentorServiceId: String? = null,
) : Parcelable
