/*
 * DiffUtil callback that compares old and new adapter item lists so a RecyclerView update can be
 * computed. Identity uses ids when both items are ActionFieldItem or both are DisplayableItem, and
 * falls back to class otherwise; content uses equals.
 */
package app.resume.items

import items.DisplayableItem
import androidx.recyclerview.widget.DiffUtil
import ru.hh.applicant.feature.resume.profile_builder.base.adapter.ActionFieldItem
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

class ItemDiffCallback(
  private val oldList: List<AdapterItem>,
  private val newList: List<AdapterItem>
) : DiffUtil.Callback() {
  override fun getOldListSize(): Int = oldList.size
  override fun getNewListSize(): Int = newList.size

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val oldItem = oldList[oldItemPosition]
    val newItem = newList[newItemPosition]

    // A mixed pair, one ActionFieldItem and one DisplayableItem, skips both id checks and reaches
    // the class check.
    return if (oldItem is ActionFieldItem && newItem is ActionFieldItem) {
      oldItem.id == newItem.id
    } else if (oldItem is DisplayableItem && newItem is DisplayableItem) {
      oldItem.id == newItem.id
    } else {
      // Items outside both id types count as the same whenever their classes match, leaving
      // areContentsTheSame to decide on a rebind.
      oldItem::class == newItem::class
    }
  }

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val oldItem = oldList[oldItemPosition]
    val newItem = newList[newItemPosition]

    return oldItem == newItem
  }
}
