/*
 * Holds the six header views under the root passed to bind, each found once by its id so a holder
 * reaches them by field instead of searching again. The warning is kept as a plain View, so only
 * View's own members such as visibility are reached through it, while the photo is a
 * ShapeableImageView and the menu and share buttons are ImageViews.
 */
package bindings

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.imageview.ShapeableImageView
import ru.hh.android.R

/**
 * The views of layout/view_item_profile_header, a blocked resume's header: the photo, the name, the phone warning, the
 * position title and the menu and share buttons.
 */
class ProfileHeaderBinding private constructor(
    private val root: View,
    val viewItemProfileHeaderImagePhoto: ShapeableImageView,
    val viewItemProfileHeaderTextViewUserName: TextView,
    val viewItemProfileHeaderWarning: View,
    val viewItemProfileHeaderTextViewTitle: TextView,
    val viewItemProfileHeaderImageMenu: ImageView,
    val viewItemProfileHeaderImageShare: ImageView,
) : ViewBinding {

    /**
     * Returns the view given to bind, which ViewBinding hands out as the layout's root.
     */
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View): ProfileHeaderBinding = ProfileHeaderBinding(
            root = view,
            viewItemProfileHeaderImagePhoto = view.findViewById(R.id.view_item_profile_header_image_photo),
            viewItemProfileHeaderTextViewUserName = view.findViewById(R.id.view_item_profile_header_text_view_user_name),
            viewItemProfileHeaderWarning = view.findViewById(R.id.view_item_profile_header_warning),
            viewItemProfileHeaderTextViewTitle = view.findViewById(R.id.view_item_profile_header_text_view_title),
            viewItemProfileHeaderImageMenu = view.findViewById(R.id.view_item_profile_header_image_menu),
            viewItemProfileHeaderImageShare = view.findViewById(R.id.view_item_profile_header_image_share),
        )
    }
}
