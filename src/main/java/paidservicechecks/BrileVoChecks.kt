package paidservicechecks

import ru.hh.applicant.core.model.resume.pay_service.BrileVo

/**
 * Checks over a resume's paid services.
 */
object BrileVoChecks {

    /** The resume has a paid service in force. */
    fun hasBrileVo(brileVo: List<BrileVo>): Boolean = brileVo.any { it.active }
}
