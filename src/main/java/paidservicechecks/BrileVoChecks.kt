package paidservicechecks

import ru.hh.applicant.core.model.resume.pay_service.BrileVo
import ru.hh.applicant.core.model.resume.pay_service.BrileVoType

/**
 * Checks over a resume's paid services.
 */
object BrileVoChecks {

    /** The resume has a paid service in force. */
    fun hasBrileVo(brileVo: List<BrileVo>): Boolean = brileVo.any { it.active }

    /** Whether the paid service of [type] is active on the resume. */
    fun hasBrileVo(brileVo: List<BrileVo>, type: BrileVoType): Boolean = brileVo.any { it.active && it.id == type }
}
