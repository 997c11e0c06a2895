package resumechecks

import ru.hh.applicant.core.model.resume.pay_service.BrileVo
import ru.hh.applicant.core.model.resume.pay_service.BrileVoPayload
import ru.hh.applicant.core.model.resume.pay_service.BrileVoType

/**
 * Whether the resume carries none of the server's marks (tags).
 */
fun areTagsEmpty(tags: List<String>): Boolean = tags.isEmpty()

/**
 * Whether the paid service of [type] is paid for and its work is still to come.
 */
fun List<BrileVo>.isPayedAndActionAvailable(type: BrileVoType): Boolean =
    any { it.id == type && it.payload?.status == BrileVoPayload.Status.PAID }
