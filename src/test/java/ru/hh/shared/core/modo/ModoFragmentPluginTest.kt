/*
 * Hosts a BaseFragment whose modoPlugin delegate starts on a TextScreen and opens the scope named
 * ModoHostScope. It reads the text the fragment's Compose content renders through the semantics
 * tree. One test checks that the first screen renders with LocalDiScope set to that scope. The
 * other recreates the activity and checks that the restored fragment, found by TAG, keeps the same
 * root screen key. Every step that changes the activity is followed by idling the main looper, so
 * fragment transactions and composition finish before the asserts.
 */
package ru.hh.shared.core.modo

import android.os.Looper
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import kotlinx.parcelize.Parcelize
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class ModoFragmentPluginTest {

    private val activityController = Robolectric.buildActivity(FragmentActivity::class.java)

    @After
    fun tearDown() {
        // Drives the activity to destroyed and drains the looper before resetting Toothpick, so
        // the fragment's teardown runs before the scopes are dropped.
        activityController.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
    }

    @Test
    fun `the fragment shows its first screen inside the scope it was given`() {
        val fragment = launch()

        // The text joins the screen's argument with the scope name from LocalDiScope, which shows
        // that the scope from scopeProvider reached the composition.
        assertEquals(listOf("greeting in ModoHostScope"), fragment.texts())
    }

    @Test
    fun `a recreated fragment gets back the root screen it saved`() {
        val screen = launch().modo.rootScreen!!.screen

        // Recreation builds a new activity and a new fragment from saved state; the fragment
        // returned by launch is not used after this.
        activityController.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The new fragment is found by the tag it was added under.
        val restored = activityController.get().supportFragmentManager.findFragmentByTag(TAG) as HostFragment

        // initialScreenProvider would generate a new key, so an equal key means the screen was
        // restored from saved state rather than made anew.
        assertEquals(screen.screenKey, restored.modo.rootScreen!!.screen.screenKey)
        assertEquals(listOf("greeting in ModoHostScope"), restored.texts())
    }

    private fun launch(): HostFragment {
        val activity = activityController.setup().get()
        val fragment = HostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, TAG).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    private fun HostFragment.texts(): List<String> {
        // The ComposeView's first child is the Compose owner. Measuring and laying it out first
        // brings the semantics tree up to date.
        val owner = (requireView() as ComposeView).getChildAt(0) as RootForTest
        owner.measureAndLayoutForTest()
        return owner.semanticsOwner.unmergedRootSemanticsNode.texts()
    }

    /**
     * Depth-first: a node's own texts come before its children's, so texts appear in tree order.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /**
     * A nested class with a no-argument constructor, so the fragment manager can recreate it after
     * the activity is recreated.
     */
    class HostFragment : BaseFragment() {
        val modo by modoPlugin(
            initialScreenProvider = { TextScreen("greeting") },
            scopeProvider = { Toothpick.openScope("ModoHostScope") },
            contentDecoration = { it() },
        )
    }

    /**
     * Parcelable with screenKey as a constructor property, so the key survives saving and
     * restoring.
     */
    @Parcelize
    class TextScreen(private val text: String, override val screenKey: ScreenKey = generateScreenKey()) : Screen {
        @Composable
        override fun Content(modifier: Modifier) {
            Text("$text in ${LocalDiScope.current.name}", modifier)
        }
    }

    private companion object {
        const val TAG = "modo_host"
    }
}
