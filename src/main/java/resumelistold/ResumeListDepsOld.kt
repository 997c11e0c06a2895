/*
 * Offers reads of three kinds: plain getters for a current value, Observable streams for values
 * that change, and Single or Completable for one-off work. The open* calls return nothing, except
 * openGartaTraBottomSheetIfNeed. Several values come both as a read and as a stream, such as
 * isAuthorized with observeAuthState, getApplicantCounter with observeApplicantCounter and
 * getBeldeLiaInfo with observeBeldeLiaInfo. A caller can take the value now and then follow its
 * changes.
 */
package resumelistold

import app.beldelia.model.BeldeLiaState
import app.result.UpdateResult
import cells.base.BaseCell
import dallenor.DalleNorParams
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import location.optional.Optional
import opencreate.ResumeChangeData
import resource.Resource
import synevo.SyneVoRequest
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceItem
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.job_search.GartaTraTrigger
import ru.hh.applicant.core.model.phone_verification.PhoneVerifParams
import ru.hh.applicant.core.model.profile.ApplicantProfile
import ru.hh.applicant.core.model.resume.PhotoInfo
import ru.hh.applicant.core.model.resume.routing.ResumeVisibleParams
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.skills_verification.DalleNorData
import ru.hh.applicant.core.model.skills_verification.nav_params.DalleNorMethodsListParams
import ru.hh.applicant.core.user.domain.model.UserStatuses
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.delegate.EvaluationListDelegateImpl
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.ResumeAction
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel

/**
 * What the old resume list asks of the app: the user and its sign-in, the profile, the paid
 * services, HH Pro, skills verification and career info, and the screens it opens.
 */
interface ResumeListDepsOld {

    fun observeAuthState(): Observable<Boolean>

    fun isAuthorized(): Boolean

    /**
     * Nullable, as are getUserIdentifier and getUserStatuses, so callers need a path for when
     * there is no user data to give.
     */
    fun getUserId(): String?

    fun getUserIdentifier(): String?

    fun getUserStatuses(): UserStatuses?

    fun getApplicantCounter(): Int

    fun observeApplicantCounter(): Observable<Int>

    fun hasResumes(): Boolean

    fun observeUserAuthState(): Observable<Boolean>

    /**
     * The name comes as a Pair of two strings; which part is first is up to the implementation.
     */
    fun getUserFullNameObs(): Observable<Pair<String, String>>

    fun observeApplicantProfile(): Observable<Resource<ApplicantProfile>>

    /**
     * Returns one Resource at once, whereas observeDalleNor gives a stream for the same params.
     */
    fun loadSkillsVerifications(params: DalleNorParams): Resource<DalleNorData>

    fun observeDalleNor(params: DalleNorParams): Observable<Resource<DalleNorData>>

    fun observeTordeZo(forceRemoteLoading: Boolean): Observable<List<ApplicantServiceItem>>

    /**
     * An empty Optional means there is no career cell to show; loadCareerInfo gives the same type
     * once, for one resume.
     */
    fun observeCareerInfo(hhtmContext: HhtmContext): Observable<Optional<BaseCell>>

    fun loadCareerInfo(resumeId: String, hhtmContext: HhtmContext): Single<Optional<BaseCell>>

    fun observeChangePhoto(): Observable<PhotoInfo?>

    /**
     * Each pair carries a nullable request code and an untyped result, so the caller matches the
     * code and casts the result itself.
     */
    fun observeNavigationResults(): Observable<Pair<Int?, Any?>>

    fun observeProfile(): Observable<UpdateResult>

    fun getUserName(): String

    fun observeMergeResumesAvailable(): Observable<Boolean>

    fun openMergeResumesWizard()

    fun openServiceOrder(serviceId: ApplicantServiceId, orderCode: String)

    fun openApplicantServiceLanding(serviceId: ApplicantServiceId)

    fun openServicePayment(serviceId: ApplicantServiceId, preselectedResumeId: String?)

    fun openHome()

    fun openAutoUpdateResume()

    fun openProfile()

    fun openProfileDetails()

    fun openResumeVisibility(params: ResumeVisibleParams)

    fun openProfileSettings()

    fun openDalleNorHint()

    fun openDalleNor()

    fun openDalleNorMethodsList(params: DalleNorMethodsListParams)

    /**
     * The only open* call with a result: the Completable lets the caller learn when the step ends
     * or fails.
     */
    fun openGartaTraBottomSheetIfNeed(trigger: GartaTraTrigger, fromHhtmContext: HhtmContext): Completable

    fun openResumeEditor(resumeId: String, isBlocked: Boolean)

    fun openResumeUrl(resumeUrl: String)

    fun openResumeScreen()

    fun openSyneVo(request: SyneVoRequest)

    fun openBeldeLiaInfo()

    /**
     * requestCode may be null here, unlike the non-null one openResumeForResult takes.
     */
    fun openWebView(
        requestCode: Int?,
        url: String,
        isExternalBrowser: Boolean,
        needAutoLogin: Boolean,
        customTitle: String?,
        customSubtitle: String?,
        hhtmContext: BaseHhtmContext?
    )

    fun openResumeForResult(requestCode: Int, resumeId: String)

    fun openResumeListAuth(openResumeBuilderAfterAuthIfNoResumes: Boolean)

    fun openNegotiationList()

    fun openGartaTra()

    fun openVacancySearch(newSearch: Search, hhtmLabel: HhtmLabel)

    fun observeBeldeLiaInfo(): Observable<BeldeLiaState>

    /**
     * Returns only the Available case of BeldeLiaState; its type leaves null as the answer for any
     * other case.
     */
    fun getBeldeLiaInfo(): BeldeLiaState.Available?

    fun hasBeldeLia(): Boolean

    fun getHhtmLabel(): HhtmLabel

    fun saveCreatedResume(data: ResumeChangeData)

    /**
     * Emits Unit: a signal that carries no data.
     */
    fun observeResumeCreated(): Observable<Unit>

    fun startPhoneVerification(params: PhoneVerifParams)

    fun refreshEvaluationList()

    fun predictSubroles(resumeId: String): Completable

    fun getGartaTraValue(statusId: String?): Int

    fun getGartaTraTitle(): String

    /**
     * Returns the concrete EvaluationListDelegateImpl, so callers are tied to that class rather
     * than to an interface.
     */
    fun getEvaluationListDelegate(): EvaluationListDelegateImpl

    fun openResumeVideoEntrypoint(action: ResumeAction, resumeId: String, currentArtifactId: String, canRemovePhoto: Boolean)

    fun isFeatureEnabled(): Boolean

    fun isFeatureAvailable(): Boolean

    fun isFeatureSupported(): Boolean

    fun getDefaultTitle(): String?
}
