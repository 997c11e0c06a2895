/*
 * Checks that ApplicantServiceDescriptionNavbarCell binds its text into the navbar_text view. One
 * view holder, created once from the first item's type, must show whichever cell it was last bound
 * to.
 */
package applicant.service.description

import android.widget.FrameLayout
import android.widget.TextView
import cells.base.BaseCell
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.android.R
import ru.hh.shared.core.ui.cells_framework.delegationadapter.DelegationAdapter

@RunWith(RobolectricTestRunner::class)
class ApplicantServiceDescriptionNavbarCellTest {

    @Test
    fun `the navbar cell shows its text, and a holder bound again shows the new cell's text`() {
        val adapter = DelegationAdapter<BaseCell>()
        adapter.setItems(listOf(ApplicantServiceDescriptionNavbarCell("Resume audit"), ApplicantServiceDescriptionNavbarCell("Career consulting")))
        // The holder is created once and reused for both positions, as a recycled holder would be.
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0))

        adapter.onBindViewHolder(holder, 0)
        assertEquals("Resume audit", holder.itemView.findViewById<TextView>(R.id.navbar_text).text.toString())
        // Binding the second cell replaces the first text instead of keeping it.
        adapter.onBindViewHolder(holder, 1)
        assertEquals("Career consulting", holder.itemView.findViewById<TextView>(R.id.navbar_text).text.toString())
    }
}
