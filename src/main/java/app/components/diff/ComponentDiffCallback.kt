/*
 * Tells DiffUtil how two DiffComponent lists differ: items are matched by id, and a matched pair
 * is unchanged only when the whole items are equal.
 */
package app.components.diff

import androidx.recyclerview.widget.DiffUtil
import diff.DiffComponent

@Deprecated(message = "Устаревший компонент, ждёт удаления после перехода на MaterialTheme")
public class ComponentDiffCallback(
    private val oldList: List<DiffComponent>,
    private val newList: List<DiffComponent>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ): Boolean = oldList[oldItemPosition].id == newList[newItemPosition].id

    /**
     * Uses equals, so every compared property must match; DiffUtil asks this only for pairs that
     * already matched by id.
     */
    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ): Boolean = oldList[oldItemPosition] == newList[newItemPosition]
}
