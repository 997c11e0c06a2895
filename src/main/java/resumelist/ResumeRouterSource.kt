package resumelist

import synevo.SyneVoRequest
import io.reactivex.Completable
import io.reactivex.Observable
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.job_search.GartaTraTrigger
import ru.hh.applicant.core.model.phone_verification.PhoneVerifParams
import ru.hh.applicant.core.model.resume.PhotoInfo
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.skills_verification.nav_params.DalleNorMethodsListParams
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel

/**
 * Where the old resume list leads, and what comes back: the profile, sign-in, a resume inside the
 * app or as its page, the paid services, HH Pro, web pages, skills verification, phone
 * verification, a vacancy search, the job search status sheet; the screens' results and a chosen
 * photo.
 */
interface ResumeRouterSource {

    /** The resumes' merge, which the list asks for while the resumes await it. */
    fun openProfile()

    /** The applicant's profile, from the list's profile entry. */
    fun openMyResumes()

    /** The job search status the user shows to employers, to change it. */
    fun openSettings()

    /** The resume wizard, as [request] asks. */
    fun openSyneVo(request: SyneVoRequest)

    fun openAuth(openResumeBuilderAfterAuthIfNoResumes: Boolean)

    fun openResume(resumeId: String, isBlocked: Boolean)

    fun openResumeWebPage(resumeUrl: String)

    fun observeRouterResults(): Observable<Pair<Int, Any?>>

    fun observePhotoChosen(): Observable<PhotoInfo>

    fun openApplicantService(serviceId: ApplicantServiceId, resumeId: String?)

    fun openApplicantServiceLanding(serviceId: ApplicantServiceId)

    /** The service's order page, opened with the data it calls back with. */
    fun openApplicantServiceWeb(serviceId: ApplicantServiceId, callbackData: String)

    /** The resume is gone on the server: back to the home screen. */
    fun openResumeNotFound()

    fun openBeldeLia()

    fun openWebPage(
        requestCode: Int? = null,
        url: String,
        addAuthToken: Boolean = false,
        openExternally: Boolean = false,
        title: String? = null,
    )

    fun openUrl(requestCode: Int, url: String, isExternalBrowser: Boolean)

    fun openDalleNorMethods(params: DalleNorMethodsListParams)

    fun openPhoneVerification(params: PhoneVerifParams)

    fun openSearch(search: Search, hhtmLabel: HhtmLabel)

    fun sendTrigger(trigger: GartaTraTrigger, fromHhtmContext: HhtmContext): Completable

    fun navigate(graph: String)

    fun openPlainScreen()

    fun openForResult(requestCode: Int, route: String)

    fun finish()

    /**
     * Tells the app that the applicant's resumes changed (one was deleted).
     */
    fun notifyResumeChanged()
}
