package ru.hh.applicant.feature.resume.list.presentation.screens.alerts

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.stack.DefaultStackScreen
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.StackNavModel
import java.time.Duration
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

    @After
    fun tearDown() {
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.closeScope(SCOPE)
    }

    @Test
    fun `the moderation alert shows over the list and its button closes it, leaving the list`() {
        val list = ListScreen()
        val stack = DefaultStackScreen(StackNavModel(listOf(list, ResumeOnModerationAlertScreen())))
        val scope = Toothpick.openScope(SCOPE).apply {
            installModules(module { bind<StackNavContainer>().toInstance(stack) })
        }
        activity.setContent {
            AlrorixTheme {
                CompositionLocalProvider(LocalDiScope provides scope) { stack.Content(Modifier) }
            }
        }
        settle { nodes().any { it.text() == "Got it" } }
        assertEquals(true, nodes().any { it.text() == "The resume is being checked" })

        nodes().first { it.text() == "Got it" }.let { button ->
            generateSequence(button) { it.parent }.first { SemanticsActions.OnClick in it.config }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        settle { stack.navigationState.stack.size == 1 }

        assertEquals(listOf<Screen>(list), stack.navigationState.stack)
        assertEquals(false, nodes().any { it.text() == "The resume is being checked" })
    }

    @Parcelize
    class ListScreen(override val screenKey: ScreenKey = generateScreenKey()) : Screen {
        @Composable
        override fun Content(modifier: Modifier) {
            Text("resumes", modifier)
        }
    }

    private fun settle(done: () -> Boolean) {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            root().measureAndLayoutForTest()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun root(): RootForTest {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        return (content.getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
    }

    private fun SemanticsNode.text(): String? = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    private fun nodes(): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        walk(root().semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    private companion object {
        const val SCOPE = "ResumeListAlertsTest"
    }
}
