/*
 * A Robolectric test that composes AlrorixBanner with a header, a description, a close action and
 * one primary button. It finds the texts by their test tags and clicks through the semantics tree.
 * show sets up a fresh activity and drains the looper. click walks up from a found node to the
 * nearest ancestor with OnClick, invokes it and drains again. The clicks list records the order in
 * which the handlers fire.
 */
package ru.hh.shared.core.ui.alrorix_integration.banner

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import compose.ComposeTestTree
import compose.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.hh.shared.core.ui.alrorix.component.banner.BannerSpec
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import textres.TextResFactory

@RunWith(RobolectricTestRunner::class)
class AlrorixBannerTest {

    @Test
    fun `the banner shows its texts and its button, and the button and the close action report their clicks`() {
        // Each handler appends its own marker, so the final list shows both which handlers ran and
        // in what order.
        val clicks = mutableListOf<String>()
        val activity = show {
            AlrorixTheme {
                AlrorixBanner(
                    spec = BannerSpec(
                        descriptionTextSpec = BannerSpec.BannerTextSpec(TextResFactory.fromString("Add a photo to your resume")),
                        headerTextSpec = BannerSpec.BannerTextSpec(TextResFactory.fromString("Photo")),
                        actionSpec = BannerSpec.BannerActionSpec(contentDescription = TextResFactory.fromString("Close")),
                        firstButtonSpec = BannerSpec.BannerButtonSpec(ButtonSpec.Mode.Primary, TextResFactory.fromString("Add")),
                    ),
                    onActionClick = { clicks += "close" },
                    onFirstButtonClick = { clicks += "add" },
                )
            }
        }
        val nodes = activity.semanticsNodes()
        // single throws unless exactly one node has the tag, so a missing or doubled header also
        // fails.
        assertEquals("Photo", nodes.single { it.tag() == "banner__header" }.text())
        assertEquals("Add a photo to your resume", nodes.single { it.tag() == "banner__description" }.text())

        // Both clicks reuse the nodes read before any click; the walk up parents happens inside
        // click.
        activity.click(nodes.first { it.text() == "Add" })
        // The close action is found by a content-description entry equal to "Close", taken from
        // actionSpec.
        activity.click(nodes.first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Close") == true })

        assertEquals(listOf("add", "close"), clicks)
    }

    /**
     * Sets the content exactly as given, so the caller wraps it in AlrorixTheme.
     */
    private fun show(content: @Composable () -> Unit): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * The walk starts at the node itself. first throws if neither it nor any ancestor has OnClick.
     */
    private fun ComponentActivity.click(node: SemanticsNode) {
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns null for nodes without a TestTag, so the single lookups skip them.
     */
    private fun SemanticsNode.tag(): String? = config.getOrNull(SemanticsProperties.TestTag)

    private fun ComponentActivity.semanticsNodes(): List<SemanticsNode> = ComposeTestTree(this).nodes()
}
