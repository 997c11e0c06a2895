/*
 * Binds a user activity cell whose root is a LinearLayout holding a value text, a step progress
 * view, a description and an icon.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.hh.android.R
import ru.hh.shared.core.ui.design_system.molecules.progress.StepProgressView

/**
 * The views of layout/user_activity_cell.
 */
class UserActivityCellBinding private constructor(
    val layout: LinearLayout,
    val value: TextView,
    val progressBar: StepProgressView,
    val description: TextView,
    val userActivityIcon: ImageView,
) : ViewBinding {

    override fun getRoot(): View = layout

    companion object {
        /**
         * bind casts the passed view to LinearLayout, throwing ClassCastException for any other
         * root type, and keeps it as layout, which getRoot returns. The remaining parts are found
         * by id beneath it.
         */
        @JvmStatic
        fun bind(view: View): UserActivityCellBinding = UserActivityCellBinding(
            layout = view as LinearLayout,
            value = view.findViewById(R.id.user_activity_cell_value),
            progressBar = view.findViewById(R.id.user_activity_cell_progress_bar),
            description = view.findViewById(R.id.user_activity_cell_description),
            userActivityIcon = view.findViewById(R.id.user_activity_cell_icon),
        )
    }
}
