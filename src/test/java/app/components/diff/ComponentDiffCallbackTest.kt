/*
 * Checks ComponentDiffCallback through DiffUtil: items are matched by id and compared by content,
 * so a changed item keeping its id is changed in place, equal copies give no update, and a new id
 * gives a remove and an insert.
 */
package app.components.diff

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import diff.DiffComponent
import org.junit.Assert.assertEquals
import org.junit.Test

@Suppress("DEPRECATION")
class ComponentDiffCallbackTest {

    private data class Component(override val id: String, val text: String) : DiffComponent

    /**
     * Records each update DiffUtil dispatches as its kind and position, so the expected list shows
     * both what happened and in what order.
     */
    private fun diff(old: List<DiffComponent>, new: List<DiffComponent>): List<String> {
        val updates = mutableListOf<String>()
        DiffUtil.calculateDiff(ComponentDiffCallback(old, new)).dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) { updates += "insert $position" }
            override fun onRemoved(position: Int, count: Int) { updates += "remove $position" }
            override fun onMoved(fromPosition: Int, toPosition: Int) { updates += "move $fromPosition" }
            override fun onChanged(position: Int, count: Int, payload: Any?) { updates += "change $position" }
        })
        return updates
    }

    @Test
    fun `a component keeping its id is changed in place, one with a new id replaces the old`() {
        val old = listOf(Component("a", "Title"), Component("b", "Salary"))

        assertEquals(listOf("change 1"), diff(old, listOf(Component("a", "Title"), Component("b", "Salary from 100"))))
        assertEquals(emptyList<String>(), diff(old, old.map { it.copy() }))
        // Id b becomes c at position 1, so the old item is removed and the new one inserted there.
        assertEquals(listOf("remove 1", "insert 1"), diff(old, listOf(Component("a", "Title"), Component("c", "Salary"))))
    }
}
