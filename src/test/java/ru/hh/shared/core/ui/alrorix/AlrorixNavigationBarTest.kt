/*
 * Tests compose AlrorixNavigationBar from rememberStaticNavigationBarSpec and inspect its
 * semantics tree for the title and a back button. The back button is found by its content
 * description "Назад". A callback registered on the activity's OnBackPressedDispatcher counts
 * presses, which shows that the default back button routes through the dispatcher. The second test
 * passes an empty NavigationBarLeftSpec and expects no node with a content description at all.
 */
package ru.hh.shared.core.ui.alrorix

import compose.ComposeTestTree
import compose.text
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.AlrorixNavigationBar
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarLeftSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSize
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.rememberStaticNavigationBarSpec
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import textres.TextResFactory

@RunWith(RobolectricTestRunner::class)
class AlrorixNavigationBarTest {

    @Test
    fun `the bar shows its title and its back button goes back`() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var backPresses = 0
        // Enabled from the start (true) and registered before setContent, so every press the
        // dispatcher handles reaches this counter.
        activity.onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPresses++
            }
        })
        activity.setContent {
            AlrorixTheme {
                // Only the title and size are given; the test expects the default left side to
                // include a back button.
                AlrorixNavigationBar(
                    spec = rememberStaticNavigationBarSpec(
                        title = TextResFactory.fromString("Вакансии"),
                        size = NavigationBarTitleSize.Standard,
                    )
                )
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        val nodes = activity.semanticsNodes()
        assertNotNull(nodes.firstOrNull { it.text() == "Вакансии" })
        // ContentDescription is a list, so the match is against a one-element list.
        val back = nodes.first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Назад") }
        // Calls the click action directly; the idle that follows lets the dispatched press run.
        back.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one press reaches the dispatcher's callback, so one click sends one back press.
        assertEquals(1, backPresses)
    }

    @Test
    fun `a bar without a back action shows no back button`() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AlrorixTheme {
                AlrorixNavigationBar(
                    spec = rememberStaticNavigationBarSpec(
                        title = TextResFactory.fromString("Отклики"),
                        leftSpec = NavigationBarLeftSpec(),
                    )
                )
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        val nodes = activity.semanticsNodes()
        // Stricter than checking for "Назад": no node in the bar may carry any content
        // description.
        assertNull(nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription) != null })
        assertNotNull(nodes.firstOrNull { it.text() == "Отклики" })
    }

    /**
     * Builds a new tree on each call from the activity's current composition.
     */
    private fun ComponentActivity.semanticsNodes() = ComposeTestTree(this).nodes()
}
