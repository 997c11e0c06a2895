/*
 * Composes ContentBItemContent for two status rows in a LazyColumn and reads their semantics
 * nodes. Only the row whose id equals the current status id in the params is marked selected, and
 * its radio state comes out in row order. Tapping a row's text reaches the nearest clickable
 * ancestor, which hands that row's ChooseItem to the callback.
 */
package ru.hh.applicant.feature.job_search_status.presentation.choose_status

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.semantics.SemanticsActions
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
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.user.domain.model.GartaTra
import ru.hh.applicant.feature.job_search_status.presentation.model.AlrorixGartaTraExperimentVariant
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ChooseItem
import ru.hh.shared.core.ui.framework.fragment_plugin.common.screen_shown.ScreenShownPluginParams

@RunWith(RobolectricTestRunner::class)
class ChooseGartaTraItemsTest {

    @Test
    fun `the status rows mark the user's status and report the status tapped`() {
        // The third argument is the row's subtitle, which the test expects to be shown.
        val active = ChooseItem(GartaTraActionId(GartaTra("active_search", "Активно ищу работу")), "Активно ищу работу", "Готов выйти завтра")
        val offerId = GartaTraActionId(GartaTra("has_job_offer", "Есть оффер"))
        val offer = ChooseItem(offerId, "Есть оффер")
        // offerId is passed as the current status, so the second row, the job offer, should be the
        // selected one.
        val params = ChooseGartaTraParams(listOf(active, offer), AlrorixGartaTraExperimentVariant.B, offerId, ScreenShownPluginParams(HhtmContext.MAIN))
        val tapped = mutableListOf<ChooseItem>()
        val content = ContentBItemContent(params.jobSearchStatuses, params) { tapped += it }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { LazyColumn { items(params.jobSearchStatuses.size) { index -> content(this, index) } } }
        shadowOf(Looper.getMainLooper()).idle()

        val nodes = ComposeTestTree(activity).nodes()
        // Only nodes that carry the Selected property are the rows' radios; the others are text.
        val radios = nodes.filter { it.config.getOrNull(SemanticsProperties.Selected) != null }
        // In row order, the first row is not selected and the second row, the current status, is.
        assertEquals(listOf(false, true), radios.map { it.config[SemanticsProperties.Selected] })
        assertEquals("Готов выйти завтра", nodes.single { it.text() == "Готов выйти завтра" }.text())

        // The text node is not clickable itself, so this climbs its parents to the first one with
        // a click action.
        val row = generateSequence(nodes.single { it.text() == "Активно ищу работу" }) { it.parent }
            .first { SemanticsActions.OnClick in it.config }
        row.config[SemanticsActions.OnClick].action!!.invoke()

        // The callback gets the tapped row's whole ChooseItem, and nothing else is reported.
        assertEquals(listOf(active), tapped)
    }
}
