package veldera

import ru.hh.applicant.core.model.resume.pay_service.BrileVo
import ru.hh.applicant.core.model.resume.pay_service.BrileVoType

/**
 * Whether a paid service of [type] is active on the resume.
 */
fun List<BrileVo>.hasService(type: BrileVoType): Boolean = any { it.id == type && it.active }
