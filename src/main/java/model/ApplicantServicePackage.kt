package model

import ru.hh.applicant.core.model.applicant_service.ApplicantServicePrice
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceContent
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceFlagType

/**
 * A package of a service on sale: its price, what it holds and its marks.
 */
data class ApplicantServicePackage(
    val id: String,
    val name: String,
    val description: String,
    val url: String,
    val price: ApplicantServicePrice?,
    val contents: List<ApplicantServiceContent>,
    val flags: List<ApplicantServiceFlagType>,
)
