/*
 * Binds a navbar cell, keeping the passed view as root and the text view found inside it under the
 * navbar_text id.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.hh.android.R

/**
 * The views of layout/navbar_cell.
 */
class NavbarCellBinding private constructor(
    private val root: View,
    val navbarText: TextView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View): NavbarCellBinding = NavbarCellBinding(
            root = view,
            navbarText = view.findViewById(R.id.navbar_text),
        )
    }
}
