/*
 * Shows ResumeOnModerationAlertScreen over a plain ListScreen in a Modo DefaultStackScreen,
 * composed under AlrorixTheme in a bare ComponentActivity. The stack is bound as StackNavContainer
 * in a Toothpick scope that LocalDiScope hands down to the composition. ComposeTestTree waits for
 * the alert's button, the test clicks it through semantics, and only the list must remain.
 */
package ru.hh.applicant.feature.resume.list.presentation.screens.alerts

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.stack.DefaultStackScreen
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.StackNavModel
import compose.ComposeTestTree
import compose.text
import kotlinx.parcelize.Parcelize
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class ResumeListAlertsTest {

    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity = controller.get()
    private val tree = ComposeTestTree(activity)

    @After
    fun tearDown() {
        // The activity is destroyed and the looper drained before the scope closes, so the
        // disposed composition no longer reads from it.
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.closeScope(SCOPE)
    }

    @Test
    fun `the moderation alert shows over the list and its button closes it, leaving the list`() {
        val list = ListScreen()
        // The alert starts above the list in the initial stack, so no navigation is needed to show
        // it.
        val stack = DefaultStackScreen(StackNavModel(listOf(list, ResumeOnModerationAlertScreen())))
        val scope = Toothpick.openScope(SCOPE).apply {
            installModules(module { bind<StackNavContainer>().toInstance(stack) })
        }
        activity.setContent {
            AlrorixTheme {
                CompositionLocalProvider(LocalDiScope provides scope) { stack.Content(Modifier) }
            }
        }
        tree.settle { tree.nodes().any { it.text() == "Got it" } }
        assertEquals(true, tree.nodes().any { it.text() == "The resume is being checked" })

        // The text node need not hold the click itself, so the walk up its parents stops at the
        // first node with OnClick.
        tree.nodes().first { it.text() == "Got it" }.let { button ->
            generateSequence(button) { it.parent }.first { SemanticsActions.OnClick in it.config }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        // Waits until the alert has been popped and one screen remains.
        tree.settle { stack.navigationState.stack.size == 1 }

        assertEquals(listOf<Screen>(list), stack.navigationState.stack)
        assertEquals(false, tree.nodes().any { it.text() == "The resume is being checked" })
    }

    /**
     * A minimal screen with a fresh key, so the remaining stack can be compared with this exact
     * instance.
     */
    @Parcelize
    class ListScreen(override val screenKey: ScreenKey = generateScreenKey()) : Screen {
        @Composable
        override fun Content(modifier: Modifier) {
            Text("resumes", modifier)
        }
    }

    private companion object {
        const val SCOPE = "ResumeListAlertsTest"
    }
}
