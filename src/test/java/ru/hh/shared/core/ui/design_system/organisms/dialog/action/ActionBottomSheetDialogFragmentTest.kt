/*
 * Shows ActionBottomSheetDialogFragment from a host fragment with two buttons and a fixed request
 * id. It checks that the host, acting as ActionBottomSheetListener, receives either the pressed
 * button with that request id or a cancel. showSheet builds the activity and the host, shows the
 * sheet as the host's only child fragment and runs the test body. It destroys the activity in
 * finally, even when the body fails.
 */
package ru.hh.shared.core.ui.design_system.organisms.dialog.action

import android.os.Looper
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.button.ButtonActionId

@RunWith(RobolectricTestRunner::class)
class ActionBottomSheetDialogFragmentTest {

    /**
     * Both listener callbacks append to one list, so a test can see the order of results and that
     * no extra cancel arrived.
     */
    class HostFragment : Fragment(), ActionBottomSheetListener<ActionBottomSheetResult.ActionDismissResult> {
        val results = mutableListOf<ActionBottomSheetResult>()

        override fun onItemClicked(result: ActionBottomSheetResult.ActionDismissResult) {
            results += result
        }

        override fun onDismissed(result: ActionBottomSheetResult.Cancelled) {
            results += result
        }
    }

    /**
     * Custom action id for the primary button; the secondary button uses the built-in Close id.
     */
    private object Retry : ButtonActionId

    private val requestId = java.util.UUID.fromString("00000000-0000-0000-0000-000000000001")

    private fun showSheet(block: (HostFragment, ActionBottomSheetDialogFragment) -> Unit) {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val host = HostFragment()
            controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
            ActionBottomSheetDialogFragment.show(
                host,
                ActionBottomSheetDialogParams.ButtonAction.Builder(
                    listOf(Retry.asPrimaryItem(text = "Retry"), ButtonActionId.Close.asSecondaryItem(text = "Close"))
                ).requestId(requestId).build()
            )
            // Runs the pending show transaction and the posted work, so the sheet and its view
            // exist before the lookup.
            host.childFragmentManager.executePendingTransactions()
            shadowOf(Looper.getMainLooper()).idle()
            // single() asserts that the sheet is the host's only child fragment.
            block(host, host.childFragmentManager.fragments.single() as ActionBottomSheetDialogFragment)
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            controller.destroy()
        }
    }

    @Test
    fun `a pressed button reaches the host with the sheet's request id and closes the sheet without a cancel`() = showSheet { host, sheet ->
        val buttons = generateSequence(listOf(sheet.requireView())) { views ->
            views.flatMap { (it as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).map(group::getChildAt) }.orEmpty() }
                .takeIf { it.isNotEmpty() }
        }.flatten().filterIsInstance<Button>().toList()
        assertEquals(listOf("Retry", "Close"), buttons.map { it.text.toString() })

        buttons[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one result: pressing a button is expected to close the sheet without also
        // reporting Cancelled.
        assertEquals(listOf(ActionBottomSheetResult.ActionDismissResult(Retry.asPrimaryItem(text = "Retry"), requestId)), host.results)
        assertEquals(emptyList<Fragment>(), host.childFragmentManager.fragments)
    }

    @Test
    fun `closing the sheet without a button reports a cancel`() = showSheet { host, sheet ->
        sheet.requireDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<ActionBottomSheetResult>(ActionBottomSheetResult.Cancelled), host.results)
    }
}
