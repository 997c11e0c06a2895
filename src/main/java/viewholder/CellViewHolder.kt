package viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass
import viewbinding.ViewBindingHolder

/**
 * The view holder of a cell: the cell's view, the class of the cell that made it, and the view
 * bindings the cell keeps on it.
 */
class CellViewHolder(
    view: View,
    val cellClass: Class<*>,
) : RecyclerView.ViewHolder(view), ViewBindingHolder {

    override var bindings: Map<KClass<out ViewBinding>, ViewBinding>? = null

    override var binding: ViewBinding? = null
}
