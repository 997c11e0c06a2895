/*
 * Builds the old resume list's interactor in the scope ResumeListOldModule sets up, under a user
 * scope over a local server, and checks deleting a resume, changing a resume's photo and clearing
 * the kept list against the requests the server recorded. The app's side of the list is a dynamic
 * proxy that records method names: Completable calls record when subscribed, Observable calls
 * never emit, and other calls record at once and return null. Deps the tested paths are not
 * expected to use throw on any call. Each test calls interactor() once, which signs a user in
 * before the scopes open.
 */
package ru.hh.applicant.feature.resume.list.old

import app.apiconfig.ServerAppScope
import appmodules.CoreModule
import commonmodules.ResourcesModule
import io.reactivex.Completable
import io.reactivex.Observable
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.Resource
import resumelistold.ResumeListDepsOld
import resumeservicesapi.SkillsVerificationsDeps
import ru.hh.android._mediator.resume.list.deps.ResumeListTordeZoDepsImpl
import ru.hh.android.di.module.user.closeUserScope
import ru.hh.android.di.module.user.openUserScope
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStoreDeps
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.resume.PhotoInfo
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApi
import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApiProvider
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.applicant.feature.resume.list.old.di.ResumeListOldModule
import ru.hh.applicant.feature.resume.list.old.domain.interactor.ResumeListInteractor
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.rx.SchedulersProvider
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The old resume list's interactor, built in the list's scope over the app's deps as the list's
 * facade opens it: deleting a resume and changing a resume's photo reach the server.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeListInteractorTest {

    /**
     * One server per test instance, so each test's store and recorded requests start on their own.
     */
    private val server = ApplicantServer().start()

    /** The app's calls the list made, by name. */
    private val calls = mutableListOf<String>()

    @After
    fun tearDown() {
        // Drops every scope, including "ResumeListOldScope", before the user scope is closed.
        Toothpick.reset()
        closeUserScope(APP_SCOPE, server)
    }

    @Test
    fun `deleting a resume removes it on the server, reloads the resumes and leaves the screen`() {
        server.store.addResume(ServerStore.Resume(id = "r1", title = "Driver", updatedAt = "2026-12-01T10:00:00+0300"))
        server.store.addResume(ServerStore.Resume(id = "r2", title = "Cook", updatedAt = "2026-12-02T10:00:00+0300"))

        // test() subscribes, awaitDone waits up to 5 seconds for completion or error, and values()
        // gives the emitted states.
        val states = interactor().deleteResume("r1").test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).values()

        // States are compared by class simple name: Loading, then Deleted.
        assertEquals(listOf("Loading", "Deleted"), states.map { it.javaClass.simpleName })
        assertEquals(listOf("r2"), server.store.resumes().map { it.id })
        // Only the requests that touch /resumes, in order: the delete, then the reload of the
        // applicant's resumes.
        assertEquals(listOf("DELETE /resumes/r1", "GET /resumes/mine"), server.store.requests.filter { it.contains("/resumes") })
        // App calls in the order they ran: a Completable's name is recorded only when the
        // interactor subscribes to it.
        assertEquals(listOf("openProfileDetails", "openGartaTraBottomSheetIfNeed", "openHome"), calls)
    }

    @Test
    fun `a failed deletion ends in an error and stays on the screen`() {
        // The server has no "r9", so the deletion is expected to fail.
        val states = interactor().deleteResume("r9").test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).values()

        assertEquals(listOf("Loading", "Error"), states.map { it.javaClass.simpleName })
        // After a failed deletion no app call is expected.
        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun `a new photo is saved on the resume, the same photo again is not sent`() {
        // The stored resume already has photo "p7".
        server.store.addResume(ServerStore.Resume(id = "r1", title = "Driver", updatedAt = "2026-12-01T10:00:00+0300", photoId = "p7"))
        val interactor = interactor()

        // Same photo id as stored, so no PUT is expected.
        interactor.updateResumePhoto("r1", PhotoInfo(id = "p7", photoUrl = "")).blockingAwait()
        assertEquals(0, server.store.requests.count { it == "PUT /resumes/r1" })

        // A new id is expected to send one PUT and change the stored photo.
        interactor.updateResumePhoto("r1", PhotoInfo(id = "p8", photoUrl = "")).blockingAwait()
        assertEquals("p8", server.store.resumes().single().photoId)
        assertEquals(1, server.store.requests.count { it == "PUT /resumes/r1" })
    }

    @Test
    fun `closing the list forgets the kept resumes, so the next list loads them from the server`() {
        server.store.addResume(ServerStore.Resume(id = "r1", title = "Driver", updatedAt = "2026-12-01T10:00:00+0300"))
        val interactor = interactor()
        // Opens the scope interactor() already created; the pagination feature is a singleton of
        // the app scope, so this is the same instance the interactor holds.
        val resumes = Toothpick.openScope("ResumeListOldScope").getInstance(ResumeListPaginationFeature::class.java)
        // The first load asks the server once.
        resumes.loadResumes().blockingGet()

        // clear forgets the kept resumes, so the next load has to ask the server again.
        interactor.clear()
        resumes.loadResumes().blockingGet()

        // Two GETs: one per load.
        assertEquals(2, server.store.requests.count { it == "GET /resumes/mine" })
    }

    private fun interactor(): ResumeListInteractor {
        // Adds the user and signs in before openUserScope builds the scope over this server.
        server.store.run { addUser(ServerStore.User("u1", "me", "pw")); signIn("me", "pw") }
        // App-scope modules: the core and resource modules, trampoline schedulers, the resume
        // list's analytics context and the server-backed resume API.
        openUserScope(APP_SCOPE, server).installModules(ResourcesModule(), CoreModule(), module {
            bind<SchedulersProvider>().toInstance(ServerAppScope.Trampoline)
            bind<BaseHhtmContext>().toInstance(HhtmContext.RESUME_LIST)
            bind<ResumeNetworkApi>().toProvider(ResumeNetworkApiProvider::class)
            // The app keeps one list of the resumes (its resume list module).
            bind<ResumeListPaginationFeature>().singleton()
            // TordeZo deps come from the app's mediator implementation.
            bind<di.TordeZoDeps>().toClass<ResumeListTordeZoDepsImpl>()
            // Evaluation is reported unavailable.
            bind<EvaluationListStoreDeps>().toInstance(object : EvaluationListStoreDeps {
                override fun isEvaluationAvailable() = false
            })
            // Skills verification and the remote config are other features; deleting and the photo don't ask them.
            bind<SkillsVerificationsDeps>().toInstance(unused(SkillsVerificationsDeps::class.java))
            bind<ApplicantRemoteConfig>().toInstance(unused(ApplicantRemoteConfig::class.java))
        })
        // A child scope named "ResumeListOldScope" opens under APP_SCOPE, ResumeListOldModule is
        // installed with the recording proxy as the app's deps, and the interactor is resolved
        // from it.
        return Toothpick.openScopes(APP_SCOPE, "ResumeListOldScope")
            .apply { installModules(ResumeListOldModule(appDeps())) }
            .getInstance(ResumeListInteractor::class.java)
    }

    /** The app's side of the list: calls, and the work the app hands back once it runs, are recorded. */
    private fun appDeps(): ResumeListDepsOld =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ResumeListDepsOld::class.java)) { _, method, _ ->
            when (method.returnType) {
                // The name is recorded only when the Completable runs, so calls lists only the
                // work the interactor subscribed to.
                Completable::class.java -> Completable.fromAction { calls += method.name }
                // Never emits and never completes.
                Observable::class.java -> Observable.never<Resource<Any>>()
                else -> null.also { calls += method.name }
            }
        } as ResumeListDepsOld

    /**
     * Any call throws UnsupportedOperationException named after the method, so an unexpected use
     * fails the test.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unused(type: Class<T>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    private companion object {
        /**
         * Name of the app scope that openUserScope opens and tearDown closes.
         */
        const val APP_SCOPE = "AppScope"
    }
}
