/*
 * Robolectric tests of AlrorixPlaceholder that share one activity and one ComposeTestTree per test
 * instance. Each test sets content, calls tree.settle with a condition on the title text, and then
 * asserts. Both tests use the same spec, with a title, a description and primary and secondary
 * buttons. They differ only in which click handlers are passed, which decides whether the buttons
 * are drawn.
 */
package ru.hh.shared.core.ui.alrorix.component.placeholder

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import compose.ComposeTestTree
import compose.text
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.component.title.TitleSpec
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme

@RunWith(RobolectricTestRunner::class)
class AlrorixPlaceholderTest {

    /**
     * setup() runs when the field is built, so the activity is already resumed when a test body
     * starts. tearDown destroys it.
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity = controller.get()
    private val tree = ComposeTestTree(activity)

    @After
    fun tearDown() {
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The button labels are the only way the tests tell the buttons apart.
     */
    private val spec = PlaceholderSpec(
        title = PlaceholderSpec.Title(
            title = TitleSpec.TitleText(TextRes.NonCustomizableTextRes.SimpleTextRes("Nothing found")),
            description = TitleSpec.TitleText(TextRes.NonCustomizableTextRes.SimpleTextRes("Try another search")),
        ),
        primaryButton = PlaceholderSpec.Button(ButtonSpec.State(label = TextRes.NonCustomizableTextRes.SimpleTextRes("Reset filters"))),
        secondaryButton = PlaceholderSpec.Button(ButtonSpec.State(label = TextRes.NonCustomizableTextRes.SimpleTextRes("Subscribe"))),
    )

    @Test
    fun `a placeholder shows its title and hands its button's click to the screen`() {
        var resets = 0
        activity.setContent {
            AlrorixTheme { AlrorixPlaceholder(spec = spec, onPrimaryButtonClick = { resets++ }, onSecondaryButtonClick = {}) }
        }
        // The condition holds once the title text is in the tree, so the assertions that follow
        // see composed content.
        tree.settle { tree.nodes().any { it.text() == "Nothing found" } }
        assertTrue("Try another search" in tree.nodes().mapNotNull { it.text() })

        // The label node is not itself clickable, so the walk goes up its parents to the first
        // node with OnClick. first throws if there is none.
        tree.nodes().first { it.text() == "Reset filters" }.let { node ->
            generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
        }.config[SemanticsActions.OnClick].action!!.invoke()

        assertEquals(1, resets)
    }

    @Test
    fun `without a handler for any of its buttons the placeholder shows no button stack`() {
        // Only a tertiary handler is passed, although the spec defines primary and secondary
        // buttons and no tertiary one.
        activity.setContent {
            AlrorixTheme { AlrorixPlaceholder(spec = spec, onTertiaryButtonClick = {}) }
        }
        tree.settle { tree.nodes().any { it.text() == "Nothing found" } }

        // Neither the stack's test tag nor the primary label shows up. So spec buttons without
        // handlers are not drawn, and a tertiary handler with no matching button adds nothing.
        assertTrue(tree.nodes().none { it.config.getOrNull(SemanticsProperties.TestTag) == "placeholder__button_stack" })
        assertTrue(tree.nodes().none { it.text() == "Reset filters" })
    }
}
