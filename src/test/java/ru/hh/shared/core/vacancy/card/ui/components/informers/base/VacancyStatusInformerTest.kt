/*
 * Checks that VacancyStatusInformer, drawn inside AlrorixTheme in a Robolectric activity, puts the
 * negotiation-status test tag on the node that shows its label. The activity is built and set up
 * once per test instance, and ComposeTestTree reads its composable nodes.
 */
package ru.hh.shared.core.vacancy.card.ui.components.informers.base

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import compose.ComposeTestTree
import compose.text
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme

@RunWith(RobolectricTestRunner::class)
class VacancyStatusInformerTest {

    /**
     * The activity is created when the test instance is built, so the test runs against a started
     * activity with no setup step of its own.
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity = controller.get()
    private val tree = ComposeTestTree(activity)

    @After
    fun tearDown() {
        // The activity is destroyed first, then the main looper is idled, so main-thread work
        // posted during disposal runs before the next test starts.
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `a status informer shows its label under the status tag`() {
        activity.setContent {
            AlrorixTheme {
                VacancyStatusInformer(
                    labelResId = android.R.string.ok,
                    labelColor = Color.Black,
                    backgroundColor = Color.LightGray,
                    iconTint = Color.Blue,
                )
            }
        }
        // settle is handed a condition that turns true once some node shows the label, so the
        // lookups below do not read an unfinished composition.
        tree.settle { tree.nodes().any { it.text() == "OK" } }

        val label = tree.nodes().single { it.text() == "OK" }
        // single fails if the text sits on zero nodes or on several. The tag has to be in the
        // config of the same node that holds the text, and getOrNull gives null when the tag is
        // missing, which fails the equality.
        assertEquals("vacancy_card__negotiation_status", label.config.getOrNull(SemanticsProperties.TestTag))
    }
}
