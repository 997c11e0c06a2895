/*
 * Holds two checks of bottom-sheet navigation. The first builds ApplicantRootActivity under
 * Robolectric with an empty search tab and opens a sheet through
 * SelectInternalDeps.showBottomSheet. It then clicks inside the sheet and expects the sheet's
 * fragment to be gone and the root screen to be the only visible screen. The second uses a bare
 * AppRouter to check that commands issued while no navigator is set reach the next navigator, in
 * the order they were issued. It also checks that a command issued after removeNavigator does not
 * reach the removed navigator.
 */
package ru.hh.shared.core.ui.bottomsheet

import androidx.fragment.app.Fragment
import ru.hh.shared.feature.post_notification_permissions.presentation.PostNotificationPermissionsNoUiFragment
import ru.hh.android.feature.root.bindEmptySearchTab
import compose.composeNodes
import compose.text
import android.os.Looper
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import di.modules.SharedCoreModule
import java.time.Duration
import kotlinx.parcelize.Parcelize
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import ru.hh.android.feature.root.openRootAppScope
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.bottomsheet.presentation.bottom_sheet.BottomSheetFragment
import ru.hh.shared.core.ui.bottomsheet.presentation.bottom_sheet.BottomSheetScreen
import ru.hh.shared.core.ui.framework.navigation.AppRouter
import ru.hh.shared.core.ui.framework.navigation.NavigationCommand
import selectdeps.SelectInternalDeps
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class BottomSheetFacadeTest {

    private var rootController: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() {
        rootController?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
    }

    @Test
    fun `the root opens a sheet over its screen and goes back to that screen when the sheet is closed`() {
        val scope = openRootAppScope(isAuthorized = true)
        scope.installModules(
            SharedCoreModule(),
            module {
                // Modules are installed before the activity is built, so setup() finds these
                // bindings in the scope.
                bind<ResultRouter>().toClass<BottomSheetDepsImpl>()
                bindEmptySearchTab()
            },
        )
        val activity = Robolectric.buildActivity(ApplicantRootActivity::class.java).also { rootController = it }.setup().get()
        settle()
        // single() asserts that exactly one real screen is showing before the sheet opens; helper
        // fragments without a view are filtered out by isScreen.
        val rootScreen = activity.supportFragmentManager.fragments.single { it.isScreen() }

        // SelectInternalDeps is resolved from the same scope the activity was set up with.
        scope.getInstance(SelectInternalDeps::class.java).showBottomSheet(BottomSheetParams(TextScreen("Sort by date")))
        settle()

        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<BottomSheetFragment>().single()
        assertTrue("Sort by date" in sheet.composeNodes().mapNotNull { it.text() })

        // Invokes the first node in preorder that has a click action; the test expects this click
        // to close the sheet.
        sheet.composeNodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()

        // The list check alone would pass for a fragment that is present but hidden, so isHidden
        // is checked separately.
        assertEquals(listOf(rootScreen), activity.supportFragmentManager.fragments.filter { it.isScreen() })
        assertFalse(rootScreen.isHidden)
    }

    @Test
    fun `what the router is asked while no screen shows it waits for the next navigator, in order`() {
        val router = AppRouter()
        val sheet = BottomSheetScreen(BottomSheetParams(TextScreen("Sort by date")))
        val commands = mutableListOf<NavigationCommand>()

        // Both calls happen before any navigator is set, so neither has anywhere to go yet.
        router.navigate(sheet)
        router.closeScreen(sheet)
        // Setting the navigator is expected to deliver the two waiting commands at once, Forward
        // before Close.
        router.setNavigator { commands += it }
        router.removeNavigator()
        // The assertion lists only the two earlier commands, so this replace, issued after
        // removeNavigator, must not reach the lambda.
        router.replace(sheet)

        assertEquals(listOf(NavigationCommand.Forward::class, NavigationCommand.Close::class), commands.map { it::class })
    }

    private fun settle() {
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
    }

    /** Not one of the fragments without a view that the launcher attaches (the notification permission's, the resume creation's). */
    private fun Fragment.isScreen() = this !is PostNotificationPermissionsNoUiFragment && tag != "OpenCreateResumeNoUiFragment"

    /**
     * Parcelize lets the screen be saved with navigation state; the default screenKey is generated
     * per instance, so each TextScreen has its own key.
     */
    @Parcelize
    class TextScreen(private val text: String, override val screenKey: ScreenKey = generateScreenKey()) : Screen {
        @Composable
        override fun Content(modifier: Modifier) {
            Text(text, modifier)
        }
    }
}
