/*
 * Declares the resume screen's navigation and result passing: going back or closing, opening web
 * pages, services, auth, other resumes and features. Most methods return Unit. completeNavigation
 * and editGartaTra return Completable, and observePhotos and getActivityResults expose Rx streams
 * that callers subscribe to.
 */
package resume.screen2

import io.reactivex.Completable
import io.reactivex.Observable
import opencreate.OpenCreateResumeEvent
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.job_search.GartaTraTrigger
import ru.hh.applicant.core.model.phone_verification.PhoneVerifParams
import ru.hh.applicant.core.model.resume.PhotoInfo
import ru.hh.applicant.core.model.resume.ResumePublicationEvent
import ru.hh.applicant.core.model.resume.applicant_service.ResumeAuditDialogData
import ru.hh.applicant.core.model.skills_verification.nav_params.DalleNorMethodsListParams
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.model.browser.BrowserMode

interface ResumeRouter {
    fun closeScreen()

    /**
     * The code-plus-Any? shape matches the pairs that getActivityResults emits.
     */
    fun returnResult(code: Int, result: Any?)

    /**
     * Only url and browserMode are required. Because requestCode has a default and comes first, a
     * caller that omits it must pass url and the later arguments by name.
     */
    fun openWebViewPage(
        requestCode: Int? = null,
        url: String,
        browserMode: BrowserMode,
        customTitle: String? = null,
        customSubtitle: String? = null,
        hhtmContext: BaseHhtmContext? = null
    )

    fun openWebPage(url: String, requestCode: Int?)

    fun openRecommendations()

    fun openPhoneVerification(params: PhoneVerifParams)

    fun openResumeById(resumeId: String)

    fun openCloneResume(cloneResumeId: String)

    fun openResumeSettings()

    fun showAuditDialog(auditDialogData: ResumeAuditDialogData)

    fun openServiceOrder(serviceId: ApplicantServiceId, orderCode: String)

    /**
     * Returns a Completable rather than acting at once, so nothing is guaranteed to happen until
     * it is subscribed to.
     */
    fun completeNavigation(): Completable

    fun openHome()

    fun openApplicantService(serviceId: ApplicantServiceId)

    fun openApplicantServiceWithResume(serviceId: ApplicantServiceId, preselectedResumeId: String?)

    fun openResumeCreation()

    /**
     * The requestCode is the Int that a later result can be matched against.
     */
    fun openResumeForResult(requestCode: Int, resumeId: String)

    fun goBack()

    fun openAuth()

    /**
     * Returns a Completable like completeNavigation, so callers can chain work after the edit
     * finishes.
     */
    fun editGartaTra(trigger: GartaTraTrigger, fromHhtmContext: HhtmContext): Completable

    fun openMarketplace()

    fun openCareerFeature()

    fun handlePublicationEvent(event: ResumePublicationEvent)

    fun openDalleNorMethods(params: DalleNorMethodsListParams)

    fun observePhotos(): Observable<PhotoInfo>

    fun openDataResult(data: OpenCreateResumeEvent)

    /**
     * Each emission pairs a request code with its result, which may be null.
     */
    fun getActivityResults(): Observable<Pair<Int, Any?>>

    /** The resume's skills verification, once its skills are loaded. */
    fun openSkills()

    fun openNegotiations()

    fun openHelp()

    /** The service opened with the [data] it was asked with (the audit's callback). */
    fun openApplicantServiceWithData(serviceId: ApplicantServiceId, data: String)

    /** Where the applicant goes once signed in from the resume. */
    fun openAfterAuth()
}
