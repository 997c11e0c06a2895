/*
 * Robolectric tests that compose an AlrorixButton inside the theme in a real ComponentActivity,
 * read its semantics nodes through ComposeTestTree and fire the OnClick action directly instead of
 * a touch. Each test calls show once: it sets up the shared controller, sets the content and
 * drains the main looper so composition has run before any node is read. click drains the looper
 * again after each action. tearDown then takes the same controller down and drains once more.
 */
package ru.hh.shared.core.ui.alrorix.component.button

import compose.ComposeTestTree
import compose.text
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.hh.shared.core.ui.alrorix.component.internal.locals.LocalEnabled
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme as Theme
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import textres.toTextRes

@RunWith(RobolectricTestRunner::class)
class AlrorixButtonTest {

    /**
     * JUnit builds a new test instance for every test, so each test gets its own controller and
     * activity. show runs setup() on it, so a test calls show exactly once.
     */
    private val controller: ActivityController<ComponentActivity> = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun tearDown() {
        // Walks the activity's lifecycle back down; it assumes show already moved it up through
        // setup().
        controller.pause().stop().destroy()
        // Runs the work posted while tearing down, so nothing is left pending for the next test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `the button shows its label and drops a second click that comes within the throttle time`() {
        var clicks = 0
        // The handler only counts calls, so the assertion sees how many clicks got through.
        val activity = show(ButtonSpec(ButtonSpec.State(label = "Откликнуться".toTextRes()), style = ButtonSpec.Style.Accent)) {
            clicks++
        }

        // The clickable node and the label node are looked up separately, because the label text
        // need not sit on the node that holds OnClick.
        val button = activity.semanticsNodes().first { it.config.contains(SemanticsActions.OnClick) }
        assertNotNull(activity.semanticsNodes().firstOrNull { it.text() == "Откликнуться" })
        button.click()
        // The second click follows the first with no clock advance, so it falls inside the
        // throttle window and clicks stays at 1.
        button.click()
        assertEquals(1, clicks)
    }

    @Test
    fun `a button whose spec enables it is disabled where LocalEnabled is off`() {
        // The spec leaves its own enabled flag at the default; only LocalEnabled is off, through
        // show's enabled argument.
        val activity = show(ButtonSpec(ButtonSpec.State(label = "Сохранить".toTextRes())), enabled = false) {}

        val button = activity.semanticsNodes().first { it.config.contains(SemanticsActions.OnClick) }
        assertTrue(button.config.contains(SemanticsProperties.Disabled))
    }

    @Test
    fun `an icon button is named by its content description, which stands in for its content`() {
        // The test only checks how the button is named, so the icon is just taken from the theme's
        // icon set.
        val icon = IconRes(Theme.iconsV2.getOctagonWarningOutline())
        val spec = ButtonSpec(ButtonSpec.State(icon = icon, contentDescription = "Поделиться".toTextRes()))
        val activity = show(spec) {}

        val nodes = activity.semanticsNodes()
        val button = nodes.first { it.config.contains(SemanticsActions.OnClick) }
        // The content description sits on the clickable node itself as a one-element list.
        assertEquals(listOf("Поделиться"), button.config.getOrNull(SemanticsProperties.ContentDescription))
        // No node carries the "button__content" tag, so no content slot is composed for this
        // icon-only spec.
        assertNull(nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "button__content" })
    }

    /**
     * Wraps the button in AlrorixTheme and provides LocalEnabled, which defaults to true, so the
     * test can switch a whole subtree off.
     */
    private fun show(spec: ButtonSpec, enabled: Boolean = true, onClick: () -> Unit): ComponentActivity {
        val activity = controller.setup().get()
        activity.setContent {
            AlrorixTheme {
                CompositionLocalProvider(LocalEnabled provides enabled) {
                    AlrorixButton(spec = spec, onClick = onClick)
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun SemanticsNode.click() {
        // Calls the action lambda directly. config[...] throws if the key is missing, and !! fails
        // if the action has no lambda.
        config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Builds a fresh tree on every call, so the node list reflects the current composition.
     */
    private fun ComponentActivity.semanticsNodes() = ComposeTestTree(this).nodes()
}
