/*
 * Lets a cell build its view and its holder from the one layout id it declares; every other method
 * here derives from getLayoutId.
 */
package cells.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import viewholder.CellViewHolder

/**
 * Задаёт базовый лейаут для всех ячеек
 */
interface CellLayout {

    @LayoutRes
    fun getLayoutId(): Int

    /**
     * Инфлейтит вью для этой ячейки.
     */
    fun inflateView(layoutInflater: LayoutInflater, parent: ViewGroup): View =
        layoutInflater.inflate(getLayoutId(), parent, false)

    fun getLayoutResource(): Int = getLayoutId()

    /**
     * The holder is tagged with the cell's runtime class. Inflating with attachToRoot false leaves
     * attaching the view to the RecyclerView.
     */
    fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        CellViewHolder(inflateView(layoutInflater, parent), javaClass)
}
