/*
 * Builds the resume list's dependency graph by hand on a user scope over a local server, signs a
 * user in, and shows the list's fragment in a bare FragmentActivity to read its Compose texts.
 * Dependencies the list is not expected to use while loading are dynamic proxies that answer
 * boolean methods with a fixed value and throw on anything else, so an unexpected call fails the
 * test. The profile the list waits on is a ServerProfile over the scope's repository. The test
 * polls the Compose semantics tree, idling the main looper each round, until both resume titles
 * show or 100 rounds pass.
 */
package ru.hh.applicant.feature.resume.list

import app.apiconfig.ServerAppScope
import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import commonmodules.ResourcesModule
import deps.ResumeListProfileDeps
import deps.ResumeListResumeRouterSource
import deps.ResumeListRouterSource
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resume.contracts.ResumeAuthNavigator
import resume.contracts.ResumeRouter
import resumeservicesapi.TordeZoDeps
import ru.hh.android.di.module.user.closeUserScope
import ru.hh.android.di.module.user.openUserScope
import ru.hh.applicant.core.user.ApplicantUserComponent
import ru.hh.applicant.feature.profile.network.repository.ResumeProfileRepository
import ru.hh.applicant.feature.resume.list.facade.ResumeListFacade
import ru.hh.shared.core.rx.SchedulersProvider
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The resume list, opened as home opens it (ResumeListFacade's screen), shows the signed-in
 * applicant's resumes from the server.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeListScreenTest {

    /**
     * JUnit makes one instance per test method, so each test gets its own server and store.
     */
    private val server = ApplicantServer().start()

    @After
    fun tearDown() {
        // Drops every Toothpick scope the test opened, then closes the user scope opened for this
        // server.
        Toothpick.reset()
        closeUserScope(APP_SCOPE, server)
    }

    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    fun `the list opened through its facade shows the applicant's resumes from the server`() {
        // The resumes, the user and the sign-in go into the store before openUserScope builds the
        // scope over this server.
        server.store.addResume(ServerStore.Resume(id = "r1", title = "Driver", updatedAt = "2026-12-01T10:00:00+0300"))
        server.store.addResume(ServerStore.Resume(id = "r2", title = "Cook", updatedAt = "2026-12-02T10:00:00+0300"))
        server.store.addUser(ServerStore.User(id = "u1", login = "me", password = "pw"))
        server.store.signIn("me", "pw")
        val app = openUserScope(APP_SCOPE, server)
        // Loads the user from the server and blocks until done, so the scope has the applicant
        // before the list is built.
        app.getInstance(ApplicantUserComponent::class.java).userApi().refreshUser().blockingAwait()
        // Server-backed deps come from bindResumeListServerDeps; the remaining deps are bound to
        // proxies built by unused.
        app.installModules(ResourcesModule(), module {
            bind<SchedulersProvider>().toInstance(ServerAppScope.Trampoline)
            bindResumeListServerDeps()
            bind<TordeZoDeps>().toInstance(unused(TordeZoDeps::class.java, false))
            bind<ResumeListRouterSource>().toInstance(unused(ResumeAuthNavigator::class.java, null))
            bind<ResumeListResumeRouterSource>().toInstance(unused(ResumeRouter::class.java, null))
        })
        // ServerProfile needs the repository the modules above make available, so the profile is
        // bound in a second installModules call.
        val profile = ServerProfile(app.getInstance(ResumeProfileRepository::class.java))
        app.installModules(module { bind<ResumeListProfileDeps>().toInstance(profile) })

        // The same screen the facade gives the app; createFragment builds its fragment.
        val screen = ResumeListFacade().api().resumeListScreen()
        val fragment = screen.createFragment()
        // setup takes the bare activity through create, start and resume.
        val activityController = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            activityController.get().supportFragmentManager.beginTransaction()
                .add(android.R.id.content, fragment).commitNow()
            var texts = emptyList<String>()
            // Each round runs queued main-thread work, measures and lays out the Compose root,
            // reads the texts from the unmerged semantics tree, and sleeps 10 ms so work off the
            // main thread can progress.
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idle()
                // The Compose owner is the ComposeView's first child, used through RootForTest.
                val owner = fragment.requireView().findCompose().getChildAt(0) as RootForTest
                owner.measureAndLayoutForTest()
                texts = owner.semanticsOwner.unmergedRootSemanticsNode.texts()
                if (texts.containsAll(listOf("Driver", "Cook"))) return@repeat
                Thread.sleep(10)
            }
            // The failure message lists the texts seen in the last round.
            assertTrue(texts.toString(), texts.containsAll(listOf("Driver", "Cook")))
        } finally {
            // Takes the activity down and idles the looper so its teardown work runs before
            // tearDown resets the scopes.
            activityController.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** A dependency the list doesn't call while it loads: its flags answer [answer], anything else fails. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unused(type: Class<T>, answer: Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, method, _ ->
            if (method.returnType == Boolean::class.javaPrimitiveType) answer else throw UnsupportedOperationException(method.name)
        } as T

    /**
     * Searches depth-first: a branch without a ComposeView throws, runCatching turns that into
     * null, and first() throws NoSuchElementException when no child of a group holds one, so a
     * miss surfaces as an exception from the outermost call.
     */
    private fun android.view.View.findCompose(): ComposeView = when (this) {
        is ComposeView -> this
        is android.view.ViewGroup -> (0 until childCount).asSequence().mapNotNull { runCatching { getChildAt(it).findCompose() }.getOrNull() }.first()
        else -> error("no compose view")
    }

    /**
     * Collects the node's own Text values, then its children's in order, depth-first.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    private companion object {
        /**
         * Name of the app scope that openUserScope opens and tearDown closes.
         */
        const val APP_SCOPE = "AppScope"
    }
}
