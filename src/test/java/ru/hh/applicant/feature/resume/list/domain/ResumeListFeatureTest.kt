/*
 * Drives ResumeListFeature directly, without UI, in a child Toothpick scope under a user scope
 * tied to a local server. Every scheduler is trampoline, so Rx work runs on the caller and the
 * state can be asserted right after each step. The test binds a ServerProfile as the profile dep
 * and signs a user in, then checks that the feature stays Loading until the profile refreshes,
 * lists the server's resumes, and reloads them on a reset wish while emitting LoadingStarted and
 * LoadingFinished news.
 */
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
import ru.hh.applicant.core.user.ApplicantUserComponent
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
import ru.hh.applicant.feature.resume.list.ServerProfile
import ru.hh.applicant.feature.resume.list.bindResumeListServerDeps
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class ResumeListFeatureTest {

    /**
     * One server per test instance, so each test's store starts on its own.
     */
    private val server = ApplicantServer().start()

    /**
     * The scope openUserScope returns is not kept; the child scope is opened under PARENT by name,
     * so it resolves the user scope's bindings. Properties initialise in order, so the scope
     * exists before profile is built from it.
     */
    private val scope = openUserScope(PARENT, server).let { Toothpick.openScopes(PARENT, SCOPE) }.apply {
        installModules(module {
            // Each of the six methods returns the trampoline scheduler.
            bind<SchedulersProvider>().toInstance(object : SchedulersProvider {
                override fun mainScheduler() = Schedulers.trampoline()
                override fun backgroundScheduler() = Schedulers.trampoline()
                override fun io() = Schedulers.trampoline()
                override fun computation() = Schedulers.trampoline()
                override fun ui() = Schedulers.trampoline()
                override fun mainThread() = Schedulers.trampoline()
            })
            bindResumeListServerDeps()
            // The analytics context the feature's graph asks for.
            bind<BaseHhtmContext>().toInstance(ResumeListAnalytics.hhtmContext)
        })
    }
    /**
     * Built when the test class is constructed but bound only inside the test.
     */
    private val profile = ServerProfile(scope.getInstance(ResumeProfileRepository::class.java))

    @After
    fun tearDown() {
        // The child scope closes before its parent.
        Toothpick.closeScope(SCOPE)
        closeUserScope(PARENT, server)
    }

    @Test
    fun `the list loads the applicant's resumes from the server once the profile is there, and again on a reset`() {
        scope.installModules(module { bind<ResumeListProfileDeps>().toInstance(profile) })
        server.store.addUser(ServerStore.User(id = "u1", login = "me", password = "pw"))
        server.store.signIn("me", "pw")
        // Loads the signed-in user synchronously before the feature is created.
        scope.getInstance(ApplicantUserComponent::class.java).userApi().refreshUser().blockingAwait()
        server.store.addResume(ServerStore.Resume(id = "r1", title = "Driver", updatedAt = "2026-12-01T10:00:00+0300"))
        val feature = scope.getInstance(ResumeListFeature::class.java)
        // Records news from this point; wrap turns the feature's news source into an Observable so
        // test() can subscribe.
        val news = Observable.wrap(feature.news).test()
        // With no profile yet, the state is expected to be Loading.
        assertEquals(Resource.Loading<Nothing>(), feature.state.state)

        // The profile arrives synchronously, and the feature is expected to load the resumes from
        // it.
        profile.onRefresh()
        assertEquals(listOf("Driver"), (feature.state.state as Resource.Success).value.resumes.map { it.resume.name })

        // The second resume is added after the first load, so only a reload can show it.
        server.store.addResume(ServerStore.Resume(id = "r2", title = "Cook", updatedAt = "2026-12-02T10:00:00+0300"))
        // A reset reload with the reload indicator requested.
        feature.accept(ResumeListFeature.Wish.LoadResumes(reset = true, withReloadIndicator = true))
        val loaded = (feature.state.state as Resource.Success).value.resumes.map { it.resume.name }
        // Compared as sets because the order of the two resumes is not asserted.
        assertEquals(setOf("Driver", "Cook"), loaded.toSet())
        // The reload indicator is expected to be off once the reload has finished.
        assertEquals(false, feature.state.showReloadingIndicator)
        // The first recorded news is LoadingStarted; the last LoadingFinished carries null.
        news.assertValueAt(0, ResumeListFeature.News.LoadingStarted)
        assertEquals(ResumeListFeature.News.LoadingFinished(null), news.values().last { it is ResumeListFeature.News.LoadingFinished })
        // Releases the feature's subscriptions before tearDown closes its scopes.
        feature.dispose()
    }

    private companion object {
        /**
         * Names of the parent user scope and the feature's child scope.
         */
        const val PARENT = "ResumeListFeatureTestApp"
        const val SCOPE = "ResumeListFeatureTest"
    }
}
