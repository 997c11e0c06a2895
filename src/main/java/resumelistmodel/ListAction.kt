package resumelistmodel

import ru.hh.applicant.core.model.resume.pay_service.BrileVoType

/**
 * What the old resume list's screen asks its presenter for: a new resume, a paid service's offer
 * (opened at [BrileVoAction.actionUrl] when it has its own page), a new load, sign-in from the
 * empty list, or the resume wizard from the error screen.
 */
sealed class ListAction {

    data object Paid : ListAction()

    data class BrileVoAction(val brileVoType: BrileVoType, val actionUrl: String?) : ListAction()

    data object Loading : ListAction()

    data object Empty : ListAction()

    data object Error : ListAction()
}
