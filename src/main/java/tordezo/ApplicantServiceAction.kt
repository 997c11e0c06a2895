/*
 * Defines a sealed set of actions, each carrying only the data it needs. A when expression over it
 * can therefore cover every case.
 */
package tordezo

import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceRequest

sealed class ApplicantServiceAction {
    /**
     * Only this variant allows a null url.
     */
    data class ShowArticle(val url: String?): ApplicantServiceAction()
    data class ShowSuitable(val id: String, val isClosed: Boolean) : ApplicantServiceAction()
    data class ShowResume(val url: String, val isClosed: Boolean) : ApplicantServiceAction()
    data class Edit(val request: ApplicantServiceRequest) : ApplicantServiceAction()
    data class Contact(val email: String) : ApplicantServiceAction()
    data class CopyText(val text: String, val message: String) : ApplicantServiceAction()
    /**
     * It carries no data, so a single shared object is enough.
     */
    object Dismiss : ApplicantServiceAction()
}
