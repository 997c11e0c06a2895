package ru.hh.shared.core.ui.bottomsheet

import android.os.Looper
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import java.time.Duration
import kotlinx.parcelize.Parcelize
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import outer.ResultRouter
import ru.hh.android._mediator.shared_core.SelectInternalDepsImpl
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.bottomsheet.presentation.bottom_sheet.BottomSheetFragment
import ru.hh.shared.core.ui.bottomsheet.presentation.bottom_sheet.BottomSheetScreen
import ru.hh.shared.core.ui.framework.navigation.Screen2
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.ScopeHolder
import toothpick.Scope
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class BottomSheetFacadeTest {

    private val controller = Robolectric.buildActivity(HostActivity::class.java)

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
    }

    @Test
    fun `a sheet asked for by a feature shows its screen, and a tap outside closes it through the router`() {
        val activity = controller.setup().get()
        val router = HostRouter(activity)
        Toothpick.openScope(APP_SCOPE).installModules(module { bind<ResultRouter>().toInstance(router) })
        val params = BottomSheetParams(TextScreen("Sort by date"))

        SelectInternalDepsImpl().showBottomSheet(params)
        settle()

        val sheet = activity.supportFragmentManager.findFragmentById(android.R.id.content) as BottomSheetFragment
        assertTrue("Sort by date" in sheet.nodes().mapNotNull { it.text() })

        sheet.nodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()

        assertEquals(listOf<Screen2>(BottomSheetScreen(params)), router.closed)
    }

    private fun settle() {
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
    }

    private fun SemanticsNode.text(): String? = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    private fun BottomSheetFragment.nodes(): List<SemanticsNode> {
        val owner = (requireView() as ComposeView).getChildAt(0) as RootForTest
        owner.measureAndLayoutForTest()
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        walk(owner.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    /**
     * The app's router as the bottom sheet feature sees it: it shows a screen's fragment and notes
     * the screens it is asked to close.
     */
    private class HostRouter(private val activity: FragmentActivity) : ResultRouter {
        val closed = mutableListOf<Screen2>()

        override fun navigate(navScreen: Screen2) {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, navScreen.createFragment()).commit()
        }

        override fun replace(navScreen: Screen2) = navigate(navScreen)

        override fun closeScreen(navScreen: Screen2) {
            closed += navScreen
        }
    }

    class HostActivity : FragmentActivity(), ScopeHolder {
        override val scope: Scope
            get() = Toothpick.openScope(APP_SCOPE)
    }

    @Parcelize
    class TextScreen(private val text: String, override val screenKey: ScreenKey = generateScreenKey()) : Screen {
        @Composable
        override fun Content(modifier: Modifier) {
            Text(text, modifier)
        }
    }

    private companion object {
        const val APP_SCOPE = "AppScope"
    }
}
