package resume.ui

import ru.hh.applicant.core.model.resume.pay_service.BrileVoTypeInfo

/**
 * The paid services a resume screen offers, the padding around their block and whether the
 * resume is blocked.
 */
data class PaidServicesInput(
    val services: List<BrileVoTypeInfo>,
    val padding: Int,
    val blocked: Boolean,
)
