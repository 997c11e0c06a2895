/*
 * Renders DataStateItemContent for two employer rows in a LazyColumn inside a plain
 * ComponentActivity, then checks what each mode shows and which callback a tap reaches. show
 * builds the state, composes the rows and returns their semantics nodes. tap climbs from a text
 * node to its nearest clickable ancestor and runs that click. With an offer pending, each row
 * carries a check box state and a tap reports a selection; once the offer is accepted, no row
 * carries a check box state and a tap reports a plain click.
 */
package ru.hh.applicant.feature.job_search_status.presentation.choose_employer

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import compose.ComposeTestTree
import compose.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.hh.applicant.core.ui.employers_card.EmployerCardContent
import ru.hh.applicant.core.ui.employers_card.EmployerCardModel
import ru.hh.applicant.feature.job_search_status.presentation.choose_employer.multi_choose.EmployerListItem

@RunWith(RobolectricTestRunner::class)
class ChooseEmployerListTest {

    /**
     * The first employer is selected and the second is not, so the check box states read On, then
     * Off in this order.
     */
    private val items = listOf(
        EmployerListItem(EmployerCardModel("e1", "Acme", vacancy = EmployerCardContent.EmployerCardImage("Courier")), selected = true),
        EmployerListItem(EmployerCardModel("e2", "Globex", vacancy = EmployerCardContent.EmployerCardImage("Driver")), selected = false),
    )

    private fun show(hasOffer: Boolean, taps: MutableList<String>): List<SemanticsNode> {
        // acceptedOffer is always the opposite of hasOffer, so the two modes never overlap; the
        // title is empty because no row test reads it.
        val state = ChooseEmployerState.EmployersState(items, hasOffer = hasOffer, acceptedOffer = !hasOffer, title = "")
        // Both callbacks append to the same list, with "select" or "click" before the id, so a
        // single list records which callback ran and in what order.
        val content = DataStateItemContent(items, state, { taps += "select $it" }, { taps += "click $it" })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Each item slot calls the row content with the LazyColumn item scope and the row's index.
        activity.setContent { LazyColumn { items(items.size) { index -> content(this, index) } } }
        // Running the main looper's queue lets the composition finish before the nodes are read.
        shadowOf(Looper.getMainLooper()).idle()
        return ComposeTestTree(activity).nodes()
    }

    private fun tap(nodes: List<SemanticsNode>, text: String) {
        // first throws if no ancestor has a click action, so the test fails.
        generateSequence(nodes.single { it.text() == text }) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun `a pending offer's list shows each employer's check box and reports a pick, an accepted offer's list reports a tap`() {
        val taps = mutableListOf<String>()
        val multi = show(hasOffer = true, taps)
        assertEquals(listOf(ToggleableState.On, ToggleableState.Off), multi.mapNotNull { it.config.getOrNull(SemanticsProperties.ToggleableState) })
        assertEquals("Driver", multi.single { it.text() == "Driver" }.text())
        // Tapping Globex in multi-choose mode should report "select e2".
        tap(multi, "Globex")

        // A second activity in single mode, writing to the same taps list.
        val single = show(hasOffer = false, taps)
        assertEquals(emptyList<ToggleableState>(), single.mapNotNull { it.config.getOrNull(SemanticsProperties.ToggleableState) })
        tap(single, "Acme")

        // One callback per mode, in tap order: the pick from the first list, then the click from
        // the second.
        assertEquals(listOf("select e2", "click e1"), taps)
    }
}
