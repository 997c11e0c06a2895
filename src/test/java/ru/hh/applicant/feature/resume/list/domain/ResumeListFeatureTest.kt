package ru.hh.applicant.feature.resume.list.domain

import deps.ResumeListCommonDeps
import deps.ResumeListProfileDeps
import deps.ResumeListResultRouterSource
import deps.ResumeListResumeDeps
import deps.ResumeListUiModelsDeps
import deps.ResumeListUserDeps
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.Resource
import resume.contracts.ResumeFlags
import resume.contracts.ResumeScreenState
import resumeservicesapi.SkillsVerificationsDeps
import ru.hh.android._mediator.resume.list.deps.ResumeListResultRouterSourceImpl
import ru.hh.android._mediator.resume.list.deps.ResumeListResumeDepsImpl
import ru.hh.android._mediator.resume.list.deps.ResumeListUiModelsDepsImpl
import ru.hh.android._mediator.resume.list.deps.ResumeListUserDepsImpl
import ru.hh.android.di.module.user.closeUserScope
import ru.hh.android.di.module.user.openUserScope
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStoreDeps
import ru.hh.applicant.core.model.profile.ApplicantProfile
import ru.hh.applicant.feature.profile.network.api.ProfileNetworkApi
import ru.hh.applicant.feature.profile.network.api.ProfileNetworkApiProvider
import ru.hh.applicant.feature.profile.network.repository.ResumeProfileRepository
import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApi
import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApiProvider
import ru.hh.applicant.feature.resume.core.analytics.ResumeListAnalytics
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.rx.SchedulersProvider
import sections.ResumeSectionsState
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class ResumeListFeatureTest {

    private val server = ApplicantServer().start()

    /** The profile as the profile feature would keep it: loaded from the server on refresh. */
    private class ServerProfile(private val repository: ResumeProfileRepository) : ResumeScreenState {
        private val profile = BehaviorSubject.createDefault<Resource<ApplicantProfile>>(Resource.Empty)
        override fun observeSections(): Observable<ResumeSectionsState> =
            profile.map { if (it is Resource.Success) ResumeSectionsState.Success else ResumeSectionsState.Loading }
        override fun observeProfile(): Observable<Resource<ApplicantProfile>> = profile
        override fun onRefresh() {
            repository.getProfile().subscribe({ profile.onNext(Resource.Success(it)) }, { profile.onNext(Resource.Failure(it)) })
        }
        override fun onBack() = Unit
    }

    private val scope = openUserScope(PARENT, server).let { Toothpick.openScopes(PARENT, SCOPE) }.apply {
        installModules(module {
            bind<SchedulersProvider>().toInstance(object : SchedulersProvider {
                override fun mainScheduler() = Schedulers.trampoline()
                override fun backgroundScheduler() = Schedulers.trampoline()
                override fun io() = Schedulers.trampoline()
                override fun computation() = Schedulers.trampoline()
                override fun ui() = Schedulers.trampoline()
                override fun mainThread() = Schedulers.trampoline()
            })
            bind<RootNavigationDispatcher>().singleton()
            bind<BaseHhtmContext>().toInstance(ResumeListAnalytics.hhtmContext)
            bind<ResumeNetworkApi>().toProvider(ResumeNetworkApiProvider::class)
            bind<ProfileNetworkApi>().toProvider(ProfileNetworkApiProvider::class)
            bind<ResumeListUserDeps>().toClass<ResumeListUserDepsImpl>()
            bind<ResumeListResumeDeps>().toClass<ResumeListResumeDepsImpl>()
            bind<ResumeListResultRouterSource>().toClass<ResumeListResultRouterSourceImpl>()
            bind<ResumeListUiModelsDeps>().toClass<ResumeListUiModelsDepsImpl>()
            bind<EvaluationListStoreDeps>().toInstance(object : EvaluationListStoreDeps {
                override fun isEvaluationAvailable() = false
            })
            // The paid services, the Setka promotion and skills verification are other features.
            bind<ResumeListCommonDeps>().toInstance(object : ResumeFlags {
                override val isPublished = false
                override val isEditable = false
                override val isLoading = false
                override val isBlocked = false
                override fun observeEditable(): Observable<Boolean> = Observable.just(false)
                override fun checkBlocked(): Single<Boolean> = Single.just(false)
            })
            bind<SkillsVerificationsDeps>().toInstance(object : SkillsVerificationsDeps {
                override fun observeSkills(params: dallenor.DalleNorParams) = Observable.empty<Resource<ru.hh.applicant.core.model.skills_verification.DalleNorData>>()
                override fun refreshVerifications() = Unit
            })
        })
    }
    private val profile = ServerProfile(scope.getInstance(ResumeProfileRepository::class.java))

    @After
    fun tearDown() {
        Toothpick.closeScope(SCOPE)
        closeUserScope(PARENT, server)
    }

    @Test
    fun `the list loads the applicant's resumes from the server once the profile is there, and again on a reset`() {
        scope.installModules(module { bind<ResumeListProfileDeps>().toInstance(profile) })
        server.store.addResume(ServerStore.Resume(id = "r1", title = "Driver", updatedAt = "2026-12-01T10:00:00+0300"))
        val feature = scope.getInstance(ResumeListFeature::class.java)
        val news = Observable.wrap(feature.news).test()
        assertEquals(Resource.Loading<Nothing>(), feature.state.state)

        profile.onRefresh()
        assertEquals(listOf("Driver"), (feature.state.state as Resource.Success).value.resumes.map { it.resume.name })

        server.store.addResume(ServerStore.Resume(id = "r2", title = "Cook", updatedAt = "2026-12-02T10:00:00+0300"))
        feature.accept(ResumeListFeature.Wish.LoadResumes(reset = true, withReloadIndicator = true))
        val loaded = (feature.state.state as Resource.Success).value.resumes.map { it.resume.name }
        assertEquals(setOf("Driver", "Cook"), loaded.toSet())
        assertEquals(false, feature.state.showReloadingIndicator)
        news.assertValueAt(0, ResumeListFeature.News.LoadingStarted)
        assertEquals(ResumeListFeature.News.LoadingFinished(null), news.values().last { it is ResumeListFeature.News.LoadingFinished })
        feature.dispose()
    }

    private companion object {
        const val PARENT = "ResumeListFeatureTestApp"
        const val SCOPE = "ResumeListFeatureTest"
    }
}
