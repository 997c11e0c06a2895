/*
 * Drives AlertFacade inside a real ApplicantRootActivity under Robolectric. openRoot installs the
 * modules the root needs into the app scope and builds the activity, and only after that are
 * alerts shown through the facade. Each test creates separate AlertFacade() instances and expects
 * a result observed on one to arrive from a show on another. The alert's Compose content is
 * reached through its unmerged semantics nodes, whose click actions are invoked directly instead
 * of touch input. settle advances the main looper between steps so that fragment transactions and
 * animations finish.
 */
package ru.hh.shared.core.ui.bottomsheet

import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import compose.text
import di.modules.SharedCoreModule
import homedeps.NavigationHomeDeps
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import outer.ResultRouter
import ru.hh.android._mediator.bottomsheet.BottomSheetDepsImpl
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.feature.root.fake
import ru.hh.android.feature.root.openRootAppScope
import ru.hh.applicant.feature.home.home.navigation.BottomMenuItem
import ru.hh.shared.core.ui.alrorix.component.alert.AlertSpec
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.bottomsheet.domain.AlertResult
import ru.hh.shared.core.ui.bottomsheet.facade.alert.AlertFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.AlertParams
import ru.hh.shared.core.ui.bottomsheet.presentation.alert.AlertFragment
import ru.hh.shared.core.ui.framework.navigation.Screen as FragmentScreen
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class AlertFacadeTest {

    /**
     * Kept so tearDown can take the activity through pause, stop and destroy; it stays null if a
     * test fails before the activity is built.
     */
    private var rootController: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() {
        // Order matters: the activity is destroyed first, the looper then runs what destruction
        // posted, and only then is Toothpick reset, so the next test opens its scopes fresh.
        rootController?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
    }

    @Test
    fun `an alert shown through the facade reports its primary button and closes`() {
        val activity = openRoot()
        // The observer subscribes before the alert is shown, so the result emitted on click is
        // recorded by the test observer.
        val results = AlertFacade().api.observeAlertResult(7).test()

        AlertFacade().api.show(AlertParams(spec = spec(), requestCode = 7))
        settle()
        val alert = activity.supportFragmentManager.fragments.filterIsInstance<AlertFragment>().single()
        assertTrue("Delete the resume?" in alert.nodes().mapNotNull { it.text() })

        // In the unmerged tree the label "Delete" sits on a child node, so the primary button is
        // found as the clickable node that has a child with that text.
        alert.nodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.children.any { c -> c.text() == "Delete" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()

        results.assertValues(AlertResult.PrimaryButtonClick(7))
        // Besides the result, the button press is expected to remove the AlertFragment from the
        // activity's fragment manager.
        assertTrue(activity.supportFragmentManager.fragments.none { it is AlertFragment })
    }

    @Test
    fun `a tap outside the alert reports a dismiss to that request code only`() {
        val activity = openRoot()
        val ownResults = AlertFacade().api.observeAlertResult(7).test()
        val otherResults = AlertFacade().api.observeAlertResult(8).test()

        AlertFacade().api.show(AlertParams(spec = spec(), requestCode = 7))
        settle()
        val alert = activity.supportFragmentManager.fragments.filterIsInstance<AlertFragment>().single()
        // The click action on the node tagged "alert" stands in for a tap outside the alert, which
        // the test expects to report Dismiss.
        alert.nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "alert" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()

        ownResults.assertValues(AlertResult.Dismiss(7))
        // The observer for request code 8 must get nothing, so results are expected to be filtered
        // by request code.
        otherResults.assertNoValues()
        assertEquals(0, activity.supportFragmentManager.fragments.count { it is AlertFragment })
    }

    private fun spec() = AlertSpec(
        title = TextRes.NonCustomizableTextRes.SimpleTextRes("Delete the resume?"),
        primaryButton = AlertSpec.AlertButtonSpec(
            ButtonSpec.State(label = TextRes.NonCustomizableTextRes.SimpleTextRes("Delete")),
        ),
    )

    private fun openRoot(): ApplicantRootActivity {
        // The modules below go in before the activity is built, so the scope already holds them
        // when setup() creates the root.
        val scope = openRootAppScope(isAuthorized = true)
        // Placeholder screen that yields an empty Fragment; it serves as both the search screen
        // and the main screen.
        val tab = object : FragmentScreen {
            override fun createFragment(): Fragment = Fragment()
        }
        scope.installModules(
            SharedCoreModule(),
            module {
                bind<ResultRouter>().toClass<BottomSheetDepsImpl>()
                // The fake answers by method name: a single SEARCH menu item, current index 0, and
                // the placeholder tab for both screens.
                bind<NavigationHomeDeps>().toInstance(
                    fake<NavigationHomeDeps>(
                        "getBottomMenuItems" to listOf(BottomMenuItem.SEARCH),
                        "getCurrentIndex" to 0,
                        "getSearchScreen" to tab,
                        "getMainScreen" to tab,
                    )
                )
            },
        )
        val activity = Robolectric.buildActivity(ApplicantRootActivity::class.java).also { rootController = it }.setup().get()
        settle()
        return activity
    }

    private fun settle() {
        // Five rounds of 500 ms of virtual main-looper time (2.5 s in all) is a fixed budget; the
        // loop does not wait on any condition.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
    }

    private fun AlertFragment.nodes(): List<SemanticsNode> {
        // The ComposeView's first child is the Compose root, cast to RootForTest to reach its
        // semantics owner; measureAndLayoutForTest brings the semantics up to date with the latest
        // state before they are read.
        val owner = (requireView() as ComposeView).getChildAt(0) as RootForTest
        owner.measureAndLayoutForTest()
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        // Uses the unmerged tree so each text and click action stays on its own node; walk is
        // depth-first with each parent before its children.
        walk(owner.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }
}
