/*
 * Adapts ResumeListDepsOld to the sixteen interfaces the old resume list's classes ask for. Almost
 * every member forwards straight to one deps call. The navigation-result and photo streams are
 * filtered so that null request codes and null photos never reach the list, and openUrl goes
 * through openWebPage. Which deps call a member reaches is fixed here and often has a different
 * name, so the behavior of a call is set by this mapping.
 */
package ru.hh.applicant.feature.resume.list.old.di

import cells.base.BaseCell
import hhtm.HhtmLabelSource
import app.result.UpdateResult
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import location.optional.Optional
import resource.Resource
import resume.profile.deps.ProfileEmployersProvider
import resumelist.AuthSource
import resumelist.CareerDeps
import resumelist.MergeResumesDeps
import resumelist.ProfileDataFormatter
import resumelist.ProfilePublishProvider
import resumelist.ResumeListDeps
import resumelist.ResumeRouterSource
import resumelist.ResumeSource
import resumelist.TordeZoDeps
import resumelist.UserNameSource
import resumelistold.ResumeListDepsOld
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceItem
import ru.hh.applicant.core.model.job_search.GartaTraTrigger
import ru.hh.applicant.core.model.phone_verification.PhoneVerifParams
import ru.hh.applicant.core.model.resume.PhotoInfo
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.skills_verification.nav_params.DalleNorMethodsListParams
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.profile.ApplicantProfile
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.delegate.EvaluationListDelegateImpl
import ru.hh.applicant.core.user.domain.model.UserStatuses
import ru.hh.applicant.feature.resume.core.profile.base_ui.ResumeBaseUiSettings
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.ResumeAction
import resumedeps.CompanyReviewsSource
import synevo.SyneVoRequest
import sources.JobStatusFeatureSource
import sources.LocalUserSource
import toothpick.InjectConstructor

/**
 * The old resume list's sources, each under the name its classes ask for, all through the deps the
 * app gives the list.
 */
@InjectConstructor
internal class ResumeListOldSources(
    private val deps: ResumeListDepsOld,
) : AuthSource, UserNameSource, ResumeSource, ProfilePublishProvider, MergeResumesDeps, ResumeListDeps, CareerDeps,
    TordeZoDeps, ProfileDataFormatter, ResumeRouterSource, HhtmLabelSource, ProfileEmployersProvider,
    LocalUserSource, JobStatusFeatureSource, ResumeBaseUiSettings, CompanyReviewsSource {

    /**
     * Both the auth stream and the one-off check below come from deps.
     */
    override fun observeIsUserLogged(): Observable<Boolean> = deps.observeUserAuthState()

    override fun isUserLogged(): Boolean = deps.isAuthorized()

    /**
     * The unread count is the deps' applicant counter.
     */
    override fun observeUnreadCount(): Observable<Int> = deps.observeApplicantCounter()

    override fun getUserName(): String = deps.getUserName()

    override fun observeFullName(): Observable<Pair<String, String>> = deps.getUserFullNameObs()

    override fun observeResumeCreated(): Observable<Unit> = deps.observeResumeCreated()

    /**
     * Reporting an updated resume hands the deps' predictSubroles Completable for that id back as
     * it is.
     */
    override fun notifyResumeUpdated(resumeId: String): Completable = deps.predictSubroles(resumeId)

    override fun observeMergeResumes(): Observable<Boolean> = deps.observeMergeResumesAvailable()

    /**
     * The profile comes as a Resource, so callers also see its loading and failure states.
     */
    override fun observeEntryPoint(): Observable<Resource<ApplicantProfile>> = deps.observeApplicantProfile()

    /**
     * The HHTM context passes unchanged to deps, in both the one-off load and the stream below.
     */
    override fun loadCareerCell(resumeId: String, hhtmContext: HhtmContext): Single<Optional<BaseCell>> =
        deps.loadCareerInfo(resumeId, hhtmContext)

    override fun observeCareer(hhtmContext: HhtmContext): Observable<Optional<BaseCell>> =
        deps.observeCareerInfo(hhtmContext)

    /**
     * The flag passes unchanged to deps.observeTordeZo.
     */
    override fun observeTordeZo(forceRemoteLoading: Boolean): Observable<List<ApplicantServiceItem>> =
        deps.observeTordeZo(forceRemoteLoading)

    /**
     * The app's mediator names the profile's new load openProfileDetails and the fresh start of
     * its save results openProfileSettings.
     */
    override fun invalidateProfile() = deps.openProfileDetails()

    override fun observeProfileUpdateResult(): Observable<UpdateResult> = deps.observeProfile()

    override fun startProfileUpdates() = deps.openProfileSettings()

    /**
     * These three reach deps calls with other names: openProfile opens the merge-resumes wizard,
     * openMyResumes the profile, and openSettings GartaTra.
     */
    override fun openProfile() = deps.openMergeResumesWizard()

    override fun openMyResumes() = deps.openProfile()

    override fun openSettings() = deps.openGartaTra()

    override fun openSyneVo(request: SyneVoRequest) = deps.openSyneVo(request)

    override fun openAuth(openResumeBuilderAfterAuthIfNoResumes: Boolean) =
        deps.openResumeListAuth(openResumeBuilderAfterAuthIfNoResumes)

    /**
     * The blocked flag goes along to the editor unchanged.
     */
    override fun openResume(resumeId: String, isBlocked: Boolean) = deps.openResumeEditor(resumeId, isBlocked)

    override fun openResumeWebPage(resumeUrl: String) = deps.openResumeUrl(resumeUrl)

    /**
     * Only results that came back under a request code.
     */
    override fun observeRouterResults(): Observable<Pair<Int, Any?>> = deps.observeNavigationResults()
        .filter { it.first != null }
        .map { (requestCode, result) -> requireNotNull(requestCode) to result }

    /**
     * Only the photos that were chosen.
     */
    override fun observePhotoChosen(): Observable<PhotoInfo> = deps.observeChangePhoto()
        .filter { it != null }
        .map { requireNotNull(it) }

    /**
     * The resume id may be null and is passed on as is.
     */
    override fun openApplicantService(serviceId: ApplicantServiceId, resumeId: String?) =
        deps.openServicePayment(serviceId, resumeId)

    override fun openApplicantServiceLanding(serviceId: ApplicantServiceId) = deps.openApplicantServiceLanding(serviceId)

    /**
     * The web order gets the callback data unchanged.
     */
    override fun openApplicantServiceWeb(serviceId: ApplicantServiceId, callbackData: String) =
        deps.openServiceOrder(serviceId, callbackData)

    /**
     * A missing resume sends the user home, just as finish does below.
     */
    override fun openResumeNotFound() = deps.openHome()

    override fun openBeldeLia() = deps.openBeldeLiaInfo()

    /**
     * Every web page opens with no subtitle and no HHTM context. The parameters are renamed on the
     * way: openExternally becomes isExternalBrowser and addAuthToken becomes needAutoLogin.
     */
    override fun openWebPage(
        requestCode: Int?,
        url: String,
        addAuthToken: Boolean,
        openExternally: Boolean,
        title: String?,
    ) = deps.openWebView(
        requestCode = requestCode,
        url = url,
        isExternalBrowser = openExternally,
        needAutoLogin = addAuthToken,
        customTitle = title,
        customSubtitle = null,
        hhtmContext = null,
    )

    /**
     * Going through openWebPage shares its mapping. addAuthToken and title take the defaults the
     * interface declares, so openUrl(5, url, true) opens url in the external browser with request
     * code 5.
     */
    override fun openUrl(requestCode: Int, url: String, isExternalBrowser: Boolean) =
        openWebPage(requestCode = requestCode, url = url, openExternally = isExternalBrowser)

    override fun openDalleNorMethods(params: DalleNorMethodsListParams) = deps.openDalleNorMethodsList(params)

    override fun openPhoneVerification(params: PhoneVerifParams) = deps.startPhoneVerification(params)

    /**
     * The search and its label go straight to the vacancy search.
     */
    override fun openSearch(search: Search, hhtmLabel: HhtmLabel) = deps.openVacancySearch(search, hhtmLabel)

    /**
     * Sending a trigger means asking deps to open the GartaTra bottom sheet if needed; its
     * Completable is returned as is.
     */
    override fun sendTrigger(trigger: GartaTraTrigger, fromHhtmContext: HhtmContext): Completable =
        deps.openGartaTraBottomSheetIfNeed(trigger, fromHhtmContext)

    /**
     * The statistics block's "make visible" leads to the resume's page at [graph].
     */
    override fun navigate(graph: String) = deps.openResumeUrl(graph)

    /**
     * The statistics block's invitations panel opens the negotiations.
     */
    override fun openPlainScreen() = deps.openNegotiationList()

    /**
     * The statistics block's views panel opens the views of the resume [route].
     */
    override fun openForResult(requestCode: Int, route: String) = deps.openResumeForResult(requestCode, route)

    /**
     * The label is read from deps on every call and not kept here.
     */
    override fun getHhtmLabel(): HhtmLabel = deps.getHhtmLabel()

    /**
     * Closing the list leads back to the home screen.
     */
    override fun finish() = deps.openHome()

    /**
     * A changed set of resumes makes the profile load anew, as [invalidateProfile] does.
     */
    override fun notifyResumeChanged() = deps.openProfileDetails()

    /**
     * The delegate is whatever deps holds; nothing is created here.
     */
    override fun getEvaluationListDelegate(): EvaluationListDelegateImpl = deps.getEvaluationListDelegate()

    /**
     * Null passes through when deps has no statuses.
     */
    override fun getUserStatuses(): UserStatuses? = deps.getUserStatuses()

    /**
     * The default status title is the GartaTra title from deps.
     */
    override fun getDefaultStatusTitle(): String = deps.getGartaTraTitle()

    /**
     * All four arguments go unchanged to the resume video entry point in deps.
     */
    override fun onResumeActionClick(action: ResumeAction, resumeId: String, currentArtifactId: String, canRemovePhoto: Boolean) =
        deps.openResumeVideoEntrypoint(action, resumeId, currentArtifactId, canRemovePhoto)

    /**
     * These three checks map in turn to isFeatureEnabled, isFeatureAvailable and
     * isFeatureSupported of deps, each read afresh on every call.
     */
    override fun isEnabled(): Boolean = deps.isFeatureEnabled()

    override fun hasReviews(): Boolean = deps.isFeatureAvailable()

    override fun isEvaluationEnabled(): Boolean = deps.isFeatureSupported()
}
