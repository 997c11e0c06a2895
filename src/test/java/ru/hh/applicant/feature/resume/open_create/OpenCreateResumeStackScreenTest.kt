/*
 * Drives the compose open/create resume stack in Robolectric against an ApplicantServer whose
 * store has reached its resume cap, and checks that the flow shows its limit alert rather than
 * asking the reporter to open creation. Each property is built per test instance. The server
 * starts first and publishes its host through a system property, and the activity, compose tree
 * and reporter share the test's lifetime. The test opens a named Toothpick scope with the feature
 * module plus network and scheduler bindings, and hands that scope to the composition through
 * LocalDiScope. It then posts an open event on the bus from the same scope and watches the
 * navigation stack and the texts on screen, and tearDown undoes all of it.
 */
package ru.hh.applicant.feature.resume.open_create

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.github.terrakok.modo.Screen
import compose.ComposeTestTree
import compose.text
import di.ResumeOpenCreateModule
import opencreate.OpenCreateResumeEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resume.wizard.nav.OpenCreateResumeErrorReporter
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.feature.resume.open_create.domain.interactor.OpenCreateResumeBus
import ru.hh.applicant.feature.resume.open_create.presentation.screens.OpenCreateResumeStackScreen
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.rx.SchedulersProviderImpl
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The compose open/create flow, in the scope its module opens, over the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class OpenCreateResumeStackScreenTest {

    /**
     * The host property is set as this field initializes, so it is already in place before any
     * test body installs its network binding; tearDown clears it and closes the server.
     */
    private val server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }
    /**
     * setup() drives the activity through creation to resumed, so setContent can attach compose
     * content to it straight away.
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity = controller.get()
    private val tree = ComposeTestTree(activity)
    /**
     * Collects each origin the reporter is asked to open the profile editor with; on the limit
     * path this list must stay empty.
     */
    private val opened = mutableListOf<SyneVoOrigin>()

    /**
     * Only openProfileEdit records anything; openCreateSingleResume does nothing and createScreen
     * throws UnsupportedOperationException if it is ever called.
     */
    private val reporter = object : OpenCreateResumeErrorReporter {
        override fun openCreateSingleResume(singleResumeId: String?) = Unit
        override fun createScreen(singleResumeId: String?): Screen = throw UnsupportedOperationException()
        override fun openProfileEdit(publishSuccessRequestCode: Int?, source: SyneVoOrigin) {
            opened.add(source)
        }
    }

    /**
     * The activity is destroyed and the main looper drained first, so pending UI work can finish
     * before the scope it reads from is closed; the host property and the server go last.
     */
    @After
    fun tearDown() {
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.closeScope(SCOPE)
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `at the server's resume limit the flow shows its alert instead of opening creation, and the alert's button closes it`() {
        // A cap of 1 with one stored resume means the stored count equals the cap, and the alert
        // text checked below repeats that 1.
        server.store.maxResumeCount = 1
        server.store.addResume(ServerStore.Resume(id = "1", title = "Driver", updatedAt = "2026-01-01T00:00:00+0300"))
        // The scope name comes from the companion so tearDown can close exactly this scope.
        val scope = Toothpick.openScope(SCOPE).apply {
            installModules(ResumeOpenCreateModule(reporter), module {
                // The ApiConstants passed here carry no host; the server host is published
                // separately through API_HOST_PROPERTY.
                bind<NetworkApiBuilder>().toInstance(NetworkApiBuilder(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric")))
                bind<SchedulersProvider>().toInstance(SchedulersProviderImpl())
            })
        }
        // The stack instance is kept outside setContent because its navigationState is read after
        // the event and after the click.
        val stack = OpenCreateResumeStackScreen()
        activity.setContent {
            AlrorixTheme {
                // LocalDiScope hands the opened scope to the stack's content, which is how the
                // screen reaches the module's bindings and the reporter.
                CompositionLocalProvider(LocalDiScope provides scope) { stack.Content(Modifier) }
            }
        }
        // The condition is never true, so nothing counts as done early; this call only gives the
        // first composition time to settle.
        tree.settle { false }

        // The bus comes from the same scope the screen uses, so the event reaches the flow that is
        // on screen; DeepLink is the origin sent.
        scope.getInstance(OpenCreateResumeBus::class.java).postEvent(OpenCreateResumeEvent(SyneVoOrigin.DeepLink))
        // Waits until the alert's button text shows up in the tree.
        tree.settle { tree.nodes().any { it.text() == "Got it" } }
        assertEquals(true, tree.nodes().any { it.text() == "You already have 1 resumes, the most allowed" })
        // Two entries means the root plus the alert pushed on top of it, while the reporter still
        // never received an open request.
        assertEquals(2, stack.navigationState.stack.size)
        assertEquals(emptyList<SyneVoOrigin>(), opened)

        // The text node need not carry the click itself, so the walk up its parent links stops at
        // the nearest node with OnClick, and that action is invoked directly.
        tree.nodes().first { it.text() == "Got it" }.let { button ->
            generateSequence(button) { it.parent }.first { SemanticsActions.OnClick in it.config }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        // Waits until the alert has been popped, leaving only the root entry on the stack.
        tree.settle { stack.navigationState.stack.size == 1 }
        assertEquals(1, stack.navigationState.stack.size)
        assertEquals(false, tree.nodes().any { it.text() == "Got it" })
    }

    private companion object {
        const val SCOPE = "OpenCreateResumeStackScreenTest"
    }
}
