package ru.hh.applicant.feature.resume.list.old

import app.apiconfig.ServerAppScope
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import app.beldelia.model.BeldeLiaState
import appmodules.CoreModule
import commonmodules.ResourcesModule
import config.ConfigModule
import io.reactivex.Completable
import io.reactivex.Observable
import java.lang.reflect.Proxy
import java.time.Duration
import location.optional.OptionalNone
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resource.Resource
import resume.contracts.ResumeRouter
import resumelistold.ResumeListDepsOld
import resumeservicesapi.SkillsVerificationsDeps
import ru.hh.android._mediator.hh_pro.bindBeldeLiaDeps
import ru.hh.android._mediator.resume.list.deps.ResumeListTordeZoDepsImpl
import ru.hh.android._mediator.shared_core.RemoteConfigDepsImpl
import ru.hh.android.di.module.user.closeUserScope
import ru.hh.android.di.module.user.openUserScope
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStoreDeps
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.skills_verification.DalleNorData
import ru.hh.applicant.feature.profile.network.api.ProfileNetworkApi
import ru.hh.applicant.feature.profile.network.api.ProfileNetworkApiProvider
import ru.hh.applicant.feature.profile.network.repository.ResumeProfileRepository
import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApi
import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApiProvider
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.applicant.feature.resume.list.old.facade.ResumeListOldFacade
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.remote_config.RemoteConfigDeps
import ru.hh.shared.core.rx.SchedulersProvider
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The old resume list, opened as home's profile tab opens it (ResumeListOldFacade's screen), shows
 * the signed-in applicant's resumes from the server, and asks a signed-out one to sign in.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeListOldScreenTest {

    /**
     * A new server per test instance, so resumes and users added in one test never reach another.
     */
    private val server = ApplicantServer().start()

    @After
    fun tearDown() {
        // All Toothpick scopes are reset first, then the user scope that showList opened is
        // closed.
        Toothpick.reset()
        closeUserScope(APP_SCOPE, server)
    }

    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    fun `the list opened through its facade shows the applicant's resumes from the server`() {
        // Two resumes with distinct titles, so the assertion can check that both rows render.
        server.store.addResume(ServerStore.Resume(id = "r1", title = "Driver", updatedAt = "2026-12-01T10:00:00+0300"))
        server.store.addResume(ServerStore.Resume(id = "r2", title = "Cook", updatedAt = "2026-12-02T10:00:00+0300"))

        val texts = showList(signedIn = true, expected = listOf("Driver", "Cook"))

        // The message prints every collected text, so a failure shows what the screen showed
        // instead.
        assertTrue(texts.toString(), texts.containsAll(listOf("Driver", "Cook")))
    }

    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    fun `with the paid services on, the list reads HH PRO through its feature and shows the resumes`() {
        server.store.addResume(ServerStore.Resume(id = "r1", title = "Driver", updatedAt = "2026-12-01T10:00:00+0300"))

        val texts = showList(signedIn = true, expected = listOf("Driver"), paidServices = true)

        assertTrue(texts.toString(), "Driver" in texts)
    }

    @Test
    fun `a signed-out applicant is asked to sign in, and no resume is shown`() {
        // A resume is on the server, so its absence shows the list is withheld from a signed-out
        // user rather than just empty.
        server.store.addResume(ServerStore.Resume(id = "r1", title = "Driver", updatedAt = "2026-12-01T10:00:00+0300"))
        val forbidden = "Войдите, чтобы увидеть свои резюме\nРезюме видны только после входа"

        val texts = showList(signedIn = false, expected = listOf(forbidden))

        assertTrue(texts.toString(), forbidden in texts)
        assertFalse(texts.toString(), "Driver" in texts)
    }

    /** Opens the list as the profile tab does and returns the texts it shows once [expected] are there (or after a while). */
    private fun showList(signedIn: Boolean, expected: List<String>, paidServices: Boolean = false): List<String> {
        // The user exists and is signed in on the server before the scope opens and any request is
        // made.
        if (signedIn) {
            server.store.addUser(ServerStore.User(id = "u1", login = "me", password = "pw"))
            server.store.signIn("me", "pw")
        }
        // Opened under APP_SCOPE against this server; tearDown closes it by the same name.
        val app = openUserScope(APP_SCOPE, server)
        // Real resources, core, API and config modules are installed. The inline module then adds
        // the bindings those modules leave to the app.
        app.installModules(ResourcesModule(), CoreModule(), *ApiModulesFactory.createModules(TestApiConstantsProvider::class), ConfigModule(), module {
            bind<RemoteConfigDeps>().toClass<RemoteConfigDepsImpl>()
            bind<SchedulersProvider>().toInstance(ServerAppScope.Trampoline)
            bind<BaseHhtmContext>().toInstance(HhtmContext.RESUME_LIST)
            bind<ResumeNetworkApi>().toProvider(ResumeNetworkApiProvider::class)
            bind<ProfileNetworkApi>().toProvider(ProfileNetworkApiProvider::class)
            // singleton() gives the whole scope one pagination feature, so everything that reads
            // resumes shares its state.
            bind<ResumeListPaginationFeature>().singleton()
            // The app's resume screens; opening the list doesn't ask them.
            bind<ResumeRouter>().toInstance(unused(ResumeRouter::class.java))
            if (paidServices) {
                // As the app binds them: the paid services' switches, and HH Pro from its own feature.
                bind<di.TordeZoDeps>().toClass<ResumeListTordeZoDepsImpl>()
                bind<resumeservicesapi.TordeZoDeps>().toClass<ResumeListTordeZoDepsImpl>()
                bindBeldeLiaDeps()
            } else {
                // The paid services and HH Pro are other features: none is on offer here.
                bind<di.TordeZoDeps>().toInstance(object : di.TordeZoDeps {
                    override val isVeldeRaEnabled = false
                    override val isKnowledgeDayEnabled = false
                    override val beldeLiaInfo: BeldeLiaState.Available? = null
                })
                bind<resumeservicesapi.TordeZoDeps>().toInstance(object : resumeservicesapi.TordeZoDeps {
                    override fun isResumeAuditEnabled() = false
                    override fun isAutoRenewalEnabled() = false
                })
            }
            // Evaluations are off. Skills verification emits one Success with empty DalleNorData
            // that never changes, and an empty method list yields no skills card item.
            bind<EvaluationListStoreDeps>().toInstance(object : EvaluationListStoreDeps {
                override fun isEvaluationAvailable() = false
            })
            bind<SkillsVerificationsDeps>().toInstance(object : SkillsVerificationsDeps {
                override fun observeSkills(params: dallenor.DalleNorParams) =
                    Observable.just<Resource<DalleNorData>>(Resource.Success(DalleNorData.empty()))
                // A no-op, since the observed skills data is fixed.
                override fun refreshVerifications() = Unit
            })
        })
        // Resolving the repository needs the network bindings above. That is why ResumeListDepsOld
        // goes in a second installModules call after it.
        val profiles = app.getInstance(ResumeProfileRepository::class.java)
        app.installModules(module { bind<ResumeListDepsOld>().toInstance(appDeps(profiles, signedIn)) })

        // The facade's API creates the same screen the profile tab shows, but here no tab is
        // involved.
        val fragment = ResumeListOldFacade().api().resumeListScreen().createFragment()
        val activityController = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            // commitNow attaches the fragment synchronously, so requireView() is valid on the
            // first pass.
            activityController.get().supportFragmentManager.beginTransaction()
                .add(android.R.id.content, fragment).commitNow()
            var texts = emptyList<String>()
            // Up to 100 passes, each idling the main looper and then sleeping 10 ms: at least a
            // second of sleeping before giving up. Either way the last texts are returned, so the
            // caller's assertion reports what was seen.
            for (attempt in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idle()
                texts = fragment.requireView().texts()
                if (texts.containsAll(expected)) break
                Thread.sleep(10)
            }
            return texts
        } finally {
            // The profile cell's avatar loads in the background: its end and the frames it asks for run before
            // the screen closes, so no frame is left waiting for the next test.
            settle()
            // The lifecycle is stepped down in order, with settle passes on both sides of it.
            activityController.pause().stop().destroy()
            settle()
        }
    }

    /**
     * Twenty rounds of a real 20 ms sleep plus 100 ms of looper time: about 0.4 s of wall time and
     * 2 s of looper time for background work to post back and its frames to run.
     */
    private fun settle() = repeat(20) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The app's side of the list for an applicant signed in or not, with the server's profile; screens it opens aren't asked. */
    private fun appDeps(profiles: ResumeProfileRepository, signedIn: Boolean): ResumeListDepsOld =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ResumeListDepsOld::class.java)) { _, method, _ ->
            when (method.name) {
                "observeUserAuthState", "observeAuthState" -> Observable.just(signedIn)
                "isAuthorized" -> signedIn
                "getUserFullNameObs" -> Observable.just("Ivan" to "Petrov")
                "getUserName" -> "Ivan"
                "getGartaTraTitle" -> "Not looking for a job"
                "observeApplicantCounter" -> Observable.just(0)
                "observeMergeResumesAvailable" -> Observable.just(false)
                "observeTordeZo" -> Observable.just(emptyList<Any>())
                "observeCareerInfo" -> Observable.just(OptionalNone)
                "loadCareerInfo" -> io.reactivex.Single.just(OptionalNone)
                "observeApplicantProfile" -> profiles.getProfile().map { Resource.Success(it) }.toObservable()
                else -> when (method.returnType) {
                    // Methods not matched by name get an answer by return type: an Observable that
                    // never emits, a completed Completable, false, 0, or null. Dispatch goes by
                    // name only, so overloads share one answer.
                    Observable::class.java -> Observable.never<Any>()
                    Completable::class.java -> Completable.complete()
                    // Primitive return types need a non-null value, because a proxy whose handler
                    // returns null for a primitive return type throws.
                    Boolean::class.javaPrimitiveType -> false
                    Int::class.javaPrimitiveType -> 0
                    else -> null
                }
            }
        } as ResumeListDepsOld

    /**
     * Backs types whose calls the test doesn't expect; each call throws with the method's name.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unused(type: Class<T>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    /**
     * Collects, depth first, the text of every TextView in the tree, hidden ones included; any
     * other leaf view adds nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private companion object {
        /**
         * Shared by openUserScope in showList and closeUserScope in tearDown.
         */
        const val APP_SCOPE = "AppScope"
    }
}
