/*
 * Declares every call the employer page makes into the host app. Rx types carry the answers that
 * come later: Single for one value, Completable for an outcome with no value, and Observable for a
 * stream. EmployerInfoDependenciesModule binds one instance into the page's scope. It also serves
 * seven of these members through narrower source interfaces, so each of those members backs two
 * contracts.
 */
package deps

import autosearch.AutosearchResult
import employer.Employer
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import results.ActivityResult
import ru.hh.applicant.core.model.applicant_service.ServicePaymentResult
import ru.hh.shared.core.model.employer.SmallEmployer
import vacancy.events.HiddenVacancyEvent

/**
 * What the employer page needs from the app: navigation, auth, the user's areas, autosearches,
 * hiding, complaints, payment and sharing.
 */
interface EmployerInfoDeps {
    /**
     * Also answers ComplaintDeps.complain in the page's scope; observeComplaintSent below answers
     * that interface's other member.
     */
    fun complain(employerId: String)
    fun showAutoSearchCreateDialog()
    fun openWebClient(url: String)
    fun getAuthRequestCode(): Int
    fun requestAuth(requestAction: String, requestCode: Int)
    fun openEmployerVacancies(employerId: String, employerName: String, hhtmFromLabel: String)
    fun isAuthorized(): Boolean
    fun observeAuthState(): Observable<Boolean>
    fun getAppTitle(): String
    fun observeActivityResults(): Observable<Pair<Int, Any>>
    fun observeHiddenVacancies(): Observable<HiddenVacancyEvent>
    fun createAutosearch(employerId: String, autoSearchName: String): Single<String>
    fun getCurrentAreaId(): Single<String>
    fun getSearchHistoryAreaIds(): Single<List<String>>
    /**
     * hideEmployer and restoreEmployer are also what HiddenSource gives the page, each finishing
     * as a Completable that carries no value.
     */
    fun hideEmployer(employerId: String): Completable
    fun goBack()
    fun openExternalLink(url: String)
    fun buildShareUrl(url: String?): String?
    fun getAutosearchResult(): Single<AutosearchResult>
    fun getShareMessage(): String
    fun payForEmployer(employerId: String, employerName: String)
    fun isFeatureEnabled(): Boolean
    fun openExternalBrowser(url: String)
    fun observeComplaintSent(employerId: String): Observable<Boolean>
    fun restoreEmployer(employerId: String): Completable
    fun sendActivityResult(result: ActivityResult)
    fun getPaymentRequestCode(): Int
    fun observeTargetEmployerPayment(): Observable<ServicePaymentResult>
    fun canSendComplaint(employer: SmallEmployer): Boolean
    fun getComplaintRequestCode(): Int
    fun openEmployerActiveVacancies(fullEmployer: Employer)
    fun getEmployerRequestCode(): Int
    fun openDeepLinkOrWeb(linkUrl: String)
}
