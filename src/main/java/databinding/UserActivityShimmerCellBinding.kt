/*
 * Binds the loading placeholder of the user activity cell: a LinearLayout root and its description
 * view. The cast throws ClassCastException for any other root type.
 */
package databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import ru.hh.android.R

/**
 * The views of layout/user_activity_cell_shimmer.
 */
class UserActivityShimmerCellBinding private constructor(
    val layout: LinearLayout,
    val description: View,
) : ViewBinding {

    override fun getRoot(): View = layout

    companion object {
        @JvmStatic
        fun bind(view: View): UserActivityShimmerCellBinding = UserActivityShimmerCellBinding(
            layout = view as LinearLayout,
            description = view.findViewById(R.id.user_activity_cell_shimmer_description),
        )
    }
}
