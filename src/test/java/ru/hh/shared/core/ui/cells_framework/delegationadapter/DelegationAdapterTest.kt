/*
 * Exercises DelegationAdapter with two BaseCell kinds. TextCell takes its diffing strategy from
 * CellDescriptor(id, text), and Divider uses DiffingStrategyDelegate. An AdapterDataObserver turns
 * each notification into a string in events. The tests can then assert the exact inserts, removes
 * and changes that submitList reports. They also check that each view type equals the cell's
 * layout id.
 */
package ru.hh.shared.core.ui.cells_framework.delegationadapter

import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import cellsdelegates.DiffingStrategyDelegate
import cellsframework.CellDiffingStrategy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import viewholder.CellViewHolder

@RunWith(RobolectricTestRunner::class)
class DelegationAdapterTest {

    private class TextCell(val id: String, val text: String) : BaseCell() {
        /**
         * The test treats id as identity and text as content: changing text for the same id shows
         * up as a change whose payload is the new text.
         */
        override val diffingStrategy: CellDiffingStrategy by CellDescriptor(id, text)
        override fun getLayoutId(): Int = android.R.layout.simple_list_item_1
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
            (holder.itemView as TextView).text = text
        }
    }

    private class Divider : BaseCell() {
        /**
         * Divider has no id and no equals; the test expects it to be reported as changed with a
         * null payload on every submit.
         */
        override val diffingStrategy: CellDiffingStrategy by DiffingStrategyDelegate<Divider>()
        override fun getLayoutId(): Int = android.R.layout.simple_list_item_2
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) = Unit
    }

    private val events = mutableListOf<String>()
    private val adapter = DelegationAdapter<BaseCell>().apply {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { events += "all" }
            override fun onItemRangeChanged(start: Int, count: Int, payload: Any?) { events += "changed $start $count $payload" }
            override fun onItemRangeInserted(start: Int, count: Int) { events += "inserted $start $count" }
            override fun onItemRangeRemoved(start: Int, count: Int) { events += "removed $start $count" }
            override fun onItemRangeMoved(from: Int, to: Int, count: Int) { events += "moved $from $to" }
        })
    }

    @Test
    fun `a cell makes its view holder from its layout and binds its text`() {
        adapter.setItems(listOf(Divider(), TextCell("a", "Driver")))
        val parent = FrameLayout(RuntimeEnvironment.getApplication())

        // The view type for index 1 is TextCell's layout id, simple_list_item_1, which inflates a
        // TextView.
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1))
        adapter.onBindViewHolder(holder, 1)

        assertTrue(holder is CellViewHolder)
        assertEquals("Driver", (holder.itemView as TextView).text.toString())
        // Divider's view type is simply its layout id.
        assertEquals(android.R.layout.simple_list_item_2, adapter.getItemViewType(0))
    }

    @Test
    fun `a submitted list updates the cells whose descriptor changed, with the new payload, and cells without equals`() {
        adapter.setItems(listOf(TextCell("a", "x"), Divider(), TextCell("b", "y")))
        // Drops whatever setItems reported, so only the diff of submitList is checked.
        events.clear()

        adapter.submitList(listOf(TextCell("a", "x"), Divider(), TextCell("b", "z"), TextCell("c", "w")))
        // Worked case: c is new at position 3 (inserted 3 1), Divider at 1 always changes with
        // payload null, and b at 2 changes text from y to z with payload "z".
        assertEquals(listOf("inserted 3 1", "changed 1 1 null", "changed 2 1 z"), events)

        events.clear()
        adapter.submitList(listOf(Divider(), TextCell("b", "z")))
        // From [a, Divider, b, c] to [Divider, b]: c is removed at 3, Divider is changed at 1 (its
        // position before a goes), and then a is removed at 0.
        assertEquals(listOf("removed 3 1", "changed 1 1 null", "removed 0 1"), events)
    }
}
