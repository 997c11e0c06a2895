/*
 * Checks RecyclerView helpers: the load-more trigger attached to a DelegationAdapter,
 * isNotScrolledToEnd and disableItemAnimator. The list helper lays out a 100 px wide list showing
 * a chosen number of 16 px rows. That way rowsShown alone decides which rows are visible and what
 * comes after them.
 */
package app.ui.recycler

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.DiffingStrategyDelegate
import cellsframework.CellDiffingStrategy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild
import paging.LoadingItem
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.cells_framework.delegationadapter.DelegationAdapter

@RunWith(RobolectricTestRunner::class)
class RecyclerViewUtilsTest {

    /** A row 16 px high. */
    private class Row(val id: String) : BaseCell() {
        override val diffingStrategy: CellDiffingStrategy by DiffingStrategyDelegate()
        override fun getLayoutId(): Int = ru.hh.android.R.layout.cell_spacing
        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
            // Tagging the view with the id lets a bound row be told apart from the others.
            viewHolder.itemView.tag = id
        }
    }

    /**
     * The adapter gets the trigger before its items, and the getter hands the trigger the list
     * built here.
     */
    private fun list(rowsShown: Int, items: List<AdapterItem>, onLoadMore: () -> Unit = {}): RecyclerView {
        val recyclerView = RecyclerView(RuntimeEnvironment.getApplication())
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        val adapter = DelegationAdapter<AdapterItem>().attachLoadMoreTrigger({ recyclerView }, onLoadMore)
        adapter.setItems(items)
        recyclerView.adapter = adapter
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(16 * rowsShown, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 100, 16 * rowsShown)
        return recyclerView
    }

    @Test
    fun `removing rows that bring the loading row next after the last one shown loads the next page`() {
        var loads = 0
        // Two rows show, so a and b are visible and c comes next, with the loading item last.
        val recyclerView = list(2, listOf(Row("a"), Row("b"), Row("c"), Row("d"), LoadingItem())) { loads++ }
        @Suppress("UNCHECKED_CAST")
        val adapter = recyclerView.adapter as DelegationAdapter<AdapterItem>

        // Removing a shows b and c with d after them, so nothing loads yet.
        adapter.removeAt(0)
        assertEquals(0, loads)
        // Removing b shows c and d with the loading item next, which triggers exactly one load.
        adapter.removeAt(0)
        assertEquals(1, loads)
    }

    @Test
    fun `a list is at its end once its last row shows, and only a known legacy device loses the item animator`() {
        assertTrue(list(2, listOf(Row("a"), Row("b"), Row("c"))).isNotScrolledToEnd())
        assertFalse(list(3, listOf(Row("a"), Row("b"), Row("c"))).isNotScrolledToEnd())
        // A null list counts as being at its end.
        assertFalse((null as RecyclerView?).isNotScrolledToEnd())

        val recyclerView = list(2, listOf(Row("a")))
        // On the default device model the animator stays.
        recyclerView.disableItemAnimator()
        assertTrue(recyclerView.itemAnimator is DefaultItemAnimator)
        // With this model set, the same call drops the animator.
        ShadowBuild.setModel("SM-J415F")
        recyclerView.disableItemAnimator()
        assertNull(recyclerView.itemAnimator)
    }
}
