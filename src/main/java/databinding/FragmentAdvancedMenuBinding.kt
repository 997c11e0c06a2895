/*
 * Binds a menu fragment whose layout is a recycler view, which serves as root. Passing the
 * recycler view itself works because findViewById matches the view before searching below it.
 */
package databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.hh.android.R

/**
 * The views of layout/fragment_advanced_menu.
 */
class FragmentAdvancedMenuBinding private constructor(
    val fragmentAdvancedMenuRecyclerView: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = fragmentAdvancedMenuRecyclerView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentAdvancedMenuBinding = FragmentAdvancedMenuBinding(view.findViewById(R.id.fragment_advanced_menu_recycler_view))
    }
}
