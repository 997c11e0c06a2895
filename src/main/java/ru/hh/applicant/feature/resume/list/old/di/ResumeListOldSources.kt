package ru.hh.applicant.feature.resume.list.old.di

import cells.base.BaseCell
import app.result.UpdateResult
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import location.optional.Optional2
import resource.Resource
import resumelist.AuthSource
import resumelist.CareerDeps
import resumelist.MergeResumesDeps
import resumelist.ProfileDataFormatter
import resumelist.ProfilePublishProvider
import resumelist.ResumeListDeps
import resumelist.ResumeSource
import resumelist.TordeZoDeps
import resumelist.UserNameSource
import resumelistold.ResumeListDepsOld
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceItem
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.profile.ApplicantProfile
import toothpick.InjectConstructor

/**
 * The old resume list's sources, each under the name its classes ask for, all through the deps the
 * app gives the list.
 */
@InjectConstructor
internal class ResumeListOldSources(
    private val deps: ResumeListDepsOld,
) : AuthSource, UserNameSource, ResumeSource, ProfilePublishProvider, MergeResumesDeps, ResumeListDeps, CareerDeps,
    TordeZoDeps, ProfileDataFormatter {

    override fun observeIsUserLogged(): Observable<Boolean> = deps.observeUserAuthState()

    override fun isUserLogged(): Boolean = deps.isAuthorized()

    override fun observeUnreadCount(): Observable<Int> = deps.observeApplicantCounter()

    override fun getUserName(): String = deps.getUserName()

    override fun observeFullName(): Observable<Pair<String, String>> = deps.getUserFullNameObs()

    override fun observeResumeCreated(): Observable<Unit> = deps.observeResumeCreated()

    override fun notifyResumeUpdated(resumeId: String): Completable = deps.predictSubroles(resumeId)

    override fun observeMergeResumes(): Observable<Boolean> = deps.observeMergeResumesAvailable()

    override fun observeEntryPoint(): Observable<Resource<ApplicantProfile>> = deps.observeApplicantProfile()

    override fun loadCareerCell(resumeId: String, hhtmContext: HhtmContext): Single<Optional2<BaseCell>> =
        deps.loadCareerInfo(resumeId, hhtmContext)

    override fun observeCareer(hhtmContext: HhtmContext): Observable<Optional2<BaseCell>> =
        deps.observeCareerInfo(hhtmContext)

    override fun observeTordeZo(forceRemoteLoading: Boolean): Observable<List<ApplicantServiceItem>> =
        deps.observeTordeZo(forceRemoteLoading)

    /**
     * The app's mediator names the profile's new load openProfileDetails and the fresh start of
     * its save results openProfileSettings.
     */
    override fun invalidateProfile() = deps.openProfileDetails()

    override fun observeProfileUpdateResult(): Observable<UpdateResult> = deps.observeProfile()

    override fun startProfileUpdates() = deps.openProfileSettings()
}
