package cells.base

import androidx.recyclerview.widget.RecyclerView

/**
 * Используйте если ваш класс должен предоставлять методы обратного вызова к его
 * внутренному ViewHolder
 */
interface ViewHolderListener {

    /**
     * @see [RecyclerView.Adapter.onBindViewHolder]
     */
    fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>)

    /**
     * @see [RecyclerView.Adapter.onViewDetachedFromWindow]
     */
    fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {}

    /**
     * @see [RecyclerView.Adapter.onFailedToRecycleView]
     */
    fun onFailedToRecycleView(holder: RecyclerView.ViewHolder) = true

    /**
     * @see [RecyclerView.Adapter.onViewRecycled]
     */
    fun onViewRecycled(holder: RecyclerView.ViewHolder) {}

    /**
     * @see [RecyclerView.Adapter.onViewAttachedToWindow]
     */
    fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {}
}
