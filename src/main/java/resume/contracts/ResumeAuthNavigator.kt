/*
 * A contract for navigation around authorization, applicant services, orders and menus, plus
 * sending a status trigger that returns a Completable.
 */
package resume.contracts

import io.reactivex.Completable
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.job_search.GartaTraTrigger

interface ResumeAuthNavigator {
    fun reset()

    fun onResumeCreated()

    fun onCancel()

    fun onRetry()

    /**
     * Both flags default to false, so a call with no arguments passes false for each.
     */
    fun openAuthScreen(
        openResumeBuilderAfterAuthIfNoResumes: Boolean = false,
        openResumeBuilderAfterAuth: Boolean = false
    )

    /**
     * preselectedResumeId is nullable, so a service can be opened with no resume chosen.
     */
    fun openApplicantService(serviceId: ApplicantServiceId, preselectedResumeId: String?)

    fun openOrder(serviceId: ApplicantServiceId, orderCode: String)

    /**
     * The result is a Completable, so callers can see whether the send succeeded or failed.
     */
    fun sendStatusTrigger(trigger: GartaTraTrigger, fromHhtmContext: HhtmContext): Completable

    /**
     * The menu behind the navigation bar's menu action.
     */
    fun openAdvancedMenu()

    /**
     * The career guidance app.
     */
    fun openSetka()
}
