/*
 * Binds the error state of the user activity cell: a LinearLayout root, a button and an icon.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import ru.hh.android.R

/**
 * The views of layout/user_activity_cell_error.
 */
class UserActivityErrorCellBinding private constructor(
    val container: LinearLayout,
    val button: Button,
    val cellUserActivityErrorIcon: ImageView,
) : ViewBinding {

    override fun getRoot(): View = container

    companion object {
        /**
         * The cast to LinearLayout throws ClassCastException if the layout's root is any other
         * type; the button and icon are then found by id beneath it.
         */
        @JvmStatic
        fun bind(view: View): UserActivityErrorCellBinding = UserActivityErrorCellBinding(
            container = view as LinearLayout,
            button = view.findViewById(R.id.user_activity_cell_error_button),
            cellUserActivityErrorIcon = view.findViewById(R.id.user_activity_cell_error_icon),
        )
    }
}
