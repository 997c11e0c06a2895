/*
 * Renders a profile personal-info cell into a ComposeView inside a Robolectric activity and
 * inspects its unmerged semantics tree. The first case checks the texts, that the shown callback
 * fires once, full alpha, and that the cell's click action reaches the click callback. The second
 * checks that a blocked model dims the view to half alpha and marks the cell disabled.
 */
package ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.personal_info

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import avatar.AvatarSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfilePersonalInfoCellTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun `the profile cell shows the title and the name, reports itself shown and opens on a click`() {
        var clicks = 0
        var shown = 0
        val model = model(isBlocked = false)
        val (view, nodes) = show(ProfilePersonalInfoCell({ clicks++ }, { shown++ }, model))

        assertNotNull(nodes.firstOrNull { it.text() == "My profile" })
        assertNotNull(nodes.firstOrNull { it.text() == "Ivan Petrov" })
        assertEquals(1, shown)
        assertEquals(1f, view.alpha)

        val cell = nodes.first { it.config.getOrNull(SemanticsProperties.TestTag) == "profile_personal_info_screen__cell" }
        // The click runs through the OnClick semantics action, not a touch; the !! fails the test
        // if the cell has no action.
        cell.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, clicks)
    }

    @Test
    fun `a blocked cell is dimmed and takes no click`() {
        var clicks = 0
        val (view, nodes) = show(ProfilePersonalInfoCell({ clicks++ }, {}, model(isBlocked = true)))

        assertEquals(0.5f, view.alpha)
        val cell = nodes.first { it.config.getOrNull(SemanticsProperties.TestTag) == "profile_personal_info_screen__cell" }
        assertNotNull(cell.config.getOrNull(SemanticsProperties.Disabled))
        assertEquals(0, clicks)
    }

    private fun model(isBlocked: Boolean) = ProfilePersonalInfoUiModel(
        id = "profile_status_id",
        avatar = AvatarSource.AvatarPlaceholderSource,
        topPadding = 16,
        bottomPadding = 8,
        title = "My profile",
        fullName = "Ivan Petrov",
        isBlocked = isBlocked,
        type = ProfilePersonalInfoCellType.PROFILE,
    )

    /**
     * Sets the view as the content, renders the cell into it and idles the main looper so
     * composition runs before the tree is read. The ComposeView's first child is the compose root,
     * whose unmerged tree keeps each text in its own node apart from the clickable cell; the walk
     * collects every node depth-first.
     */
    private fun show(cell: ProfilePersonalInfoCell): Pair<View, List<SemanticsNode>> {
        val view = ComposeView(activity)
        activity.setContentView(view)
        cell.renderContent(view)
        shadowOf(Looper.getMainLooper()).idle()
        val root = view.getChildAt(0) as RootForTest
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return view.getChildAt(0) to all
    }

    /**
     * All Text entries of a node joined with the default comma separator, or null when it has
     * none.
     */
    private fun SemanticsNode.text(): String? =
        config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
}
