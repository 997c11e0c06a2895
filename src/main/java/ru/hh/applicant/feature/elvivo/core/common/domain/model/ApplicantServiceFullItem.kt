package ru.hh.applicant.feature.elvivo.core.common.domain.model

import model.ApplicantServicePackage
import model.ApplicantServicePromo
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceItem
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceOrder

/**
 * A service with what its landing shows: the promo and the packages on sale.
 */
data class ApplicantServiceFullItem(
    val item: ApplicantServiceItem,
    val promo: ApplicantServicePromo,
    val packages: List<ApplicantServicePackage>,
    val orders: List<ApplicantServiceOrder>?,
)
