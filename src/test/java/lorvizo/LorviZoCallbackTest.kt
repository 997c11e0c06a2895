/*
 * Checks that LorviZoCallback leaves cells such as SpacingCell to their own comparison, and passes
 * other adapter items to the isSameItem and isSameContent checks its subclass supplies. One test
 * runs a full DiffUtil diff and records the update calls. The other calls areItemsTheSame and
 * areContentsTheSame directly by position.
 */
package lorvizo

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import listitems.SpacingCell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

@RunWith(RobolectricTestRunner::class)
class LorviZoCallbackTest {

    /**
     * As a data class, equality covers both id and text, which is what isSameContent compares.
     */
    private data class Plain(val id: Int, val text: String) : AdapterItem

    private fun callback(old: List<AdapterItem>, new: List<AdapterItem>) = object : LorviZoCallback(old, new) {
        // Only two Plain items with the same id count as the same item.
        override fun isSameItem(oldItem: AdapterItem, newItem: AdapterItem) =
            oldItem is Plain && newItem is Plain && oldItem.id == newItem.id

        override fun isSameContent(oldItem: AdapterItem, newItem: AdapterItem) = oldItem == newItem
    }

    @Test
    fun `a cell whose content changed is updated in place, not removed and inserted`() {
        val events = mutableListOf<String>()
        // The spacing cell changes from 1 to 2 while the Plain item stays equal, so only position
        // 0 should differ.
        DiffUtil.calculateDiff(callback(listOf(SpacingCell(1), Plain(1, "a")), listOf(SpacingCell(2), Plain(1, "a"))))
            .dispatchUpdatesTo(object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) { events += "insert $position" }
                override fun onRemoved(position: Int, count: Int) { events += "remove $position" }
                override fun onMoved(fromPosition: Int, toPosition: Int) { events += "move $fromPosition" }
                override fun onChanged(position: Int, count: Int, payload: Any?) { events += "change $position" }
            })

        // A single change at 0 means the spacing cell was still seen as the same item, so no
        // remove and insert took place.
        assertEquals(listOf("change 0"), events)
    }

    @Test
    fun `cells are compared by their own strategy, other items by the callback's checks`() {
        // Here the spacing cells are equal, and the Plain items share an id but differ in text.
        val diff = callback(listOf(SpacingCell(1), Plain(1, "a")), listOf(SpacingCell(1), Plain(1, "b")))

        assertTrue(diff.areItemsTheSame(0, 0))
        assertTrue(diff.areContentsTheSame(0, 0))
        assertTrue(diff.areItemsTheSame(1, 1))
        // A shared id makes them the same item, while the different text makes their contents
        // differ.
        assertFalse(diff.areContentsTheSame(1, 1))
    }
}
