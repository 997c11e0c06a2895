/*
 * Wiring shared by ResumeListScreenTest and ResumeListFeatureTest: a ResumeScreenState whose
 * profile is fetched from the server's repository on refresh, and a Toothpick module extension
 * that binds the list's deps to the app's mediator implementations over server-backed network
 * APIs, with fixed stubs for evaluation, resume flags and skills verification. Both tests install
 * the module on their scope first and bind a ServerProfile as ResumeListProfileDeps afterwards,
 * once the scope can supply the repository.
 */
package ru.hh.applicant.feature.resume.list

import deps.ResumeListCommonDeps
import deps.ResumeListResultRouterSource
import deps.ResumeListResumeDeps
import deps.ResumeListUiModelsDeps
import deps.ResumeListUserDeps
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import resource.Resource
import resume.contracts.ResumeFlags
import resume.contracts.ResumeScreenState
import resumeservicesapi.SkillsVerificationsDeps
import ru.hh.android._mediator.resume.list.deps.ResumeListResultRouterSourceImpl
import ru.hh.android._mediator.resume.list.deps.ResumeListResumeDepsImpl
import ru.hh.android._mediator.resume.list.deps.ResumeListUiModelsDepsImpl
import ru.hh.android._mediator.resume.list.deps.ResumeListUserDepsImpl
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStoreDeps
import ru.hh.applicant.core.model.profile.ApplicantProfile
import ru.hh.applicant.feature.profile.network.api.ProfileNetworkApi
import ru.hh.applicant.feature.profile.network.api.ProfileNetworkApiProvider
import ru.hh.applicant.feature.profile.network.repository.ResumeProfileRepository
import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApi
import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApiProvider
import sections.ResumeSectionsState
import toothpick.config.Module
import toothpick.ktp.binding.bind

/** The profile as the profile feature keeps it: loaded from the server on refresh. */
internal class ServerProfile(private val repository: ResumeProfileRepository) : ResumeScreenState {
    /**
     * BehaviorSubject replays its latest value, so each observer gets Resource.Empty at once and
     * sees no profile until onRefresh pushes one.
     */
    private val profile = BehaviorSubject.createDefault<Resource<ApplicantProfile>>(Resource.Empty)
    /**
     * Only a successful profile maps to Success; Empty and Failure both map to Loading.
     */
    override fun observeSections(): Observable<ResumeSectionsState> =
        profile.map { if (it is Resource.Success) ResumeSectionsState.Success else ResumeSectionsState.Loading }
    override fun observeProfile(): Observable<Resource<ApplicantProfile>> = profile
    override fun onRefresh() {
        // Each call starts a new fetch and pushes its result, success or failure, as the next
        // value; with trampoline schedulers this happens before onRefresh returns, which
        // ResumeListFeatureTest relies on when it checks the state right after.
        repository.getProfile().subscribe({ profile.onNext(Resource.Success(it)) }, { profile.onNext(Resource.Failure(it)) })
    }
    /**
     * Going back does nothing here.
     */
    override fun onBack() = Unit
}

/**
 * The resume list's deps as the app's mediators give them, over the server's APIs; the paid services, the Setka
 * promotion and skills verification are other features.
 */
internal fun Module.bindResumeListServerDeps() {
    // Binds the dispatcher class to itself, one instance per scope.
    bind<RootNavigationDispatcher>().singleton()
    // Both network APIs are built by the app's own providers.
    bind<ResumeNetworkApi>().toProvider(ResumeNetworkApiProvider::class)
    bind<ProfileNetworkApi>().toProvider(ProfileNetworkApiProvider::class)
    // The mediator implementations are bound by class, so Toothpick builds them with their
    // dependencies from the scope.
    bind<ResumeListUserDeps>().toClass<ResumeListUserDepsImpl>()
    bind<ResumeListResumeDeps>().toClass<ResumeListResumeDepsImpl>()
    bind<ResumeListResultRouterSource>().toClass<ResumeListResultRouterSourceImpl>()
    bind<ResumeListUiModelsDeps>().toClass<ResumeListUiModelsDepsImpl>()
    // Evaluation is reported unavailable.
    bind<EvaluationListStoreDeps>().toInstance(object : EvaluationListStoreDeps {
        override fun isEvaluationAvailable() = false
    })
    // Every flag is false, observeEditable emits one false, and checkBlocked answers false.
    bind<ResumeListCommonDeps>().toInstance(object : ResumeFlags {
        override val isPublished = false
        override val isEditable = false
        override val isLoading = false
        override val isBlocked = false
        override fun observeEditable(): Observable<Boolean> = Observable.just(false)
        override fun checkBlocked(): Single<Boolean> = Single.just(false)
    })
    // Skills verification never emits and refreshVerifications does nothing, so the list gets no
    // verification data.
    bind<SkillsVerificationsDeps>().toInstance(object : SkillsVerificationsDeps {
        override fun observeSkills(params: dallenor.DalleNorParams) =
            Observable.empty<Resource<ru.hh.applicant.core.model.skills_verification.DalleNorData>>()
        override fun refreshVerifications() = Unit
    })
}
