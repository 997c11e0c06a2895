/*
 * Binds an inflated profile header by looking up each part under the passed view, which stays the
 * root. It neither inflates nor changes any view.
 */
package databinding

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import ru.hh.android.R

/**
 * The views of layout/profile_header: the photo with its border, the action button over it and the message bubble.
 */
class ProfileHeaderBinding private constructor(
    private val root: View,
    val photo: ImageView,
    val photoBorder: View,
    val actionHolder: View,
    val actionIcon: ImageView,
    val messageHolder: View,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * All ids carry the profile_header_ prefix, and each lookup searches the whole subtree of
         * view, so the passed view must be the header itself or one of its ancestors.
         */
        @JvmStatic
        fun bind(view: View): ProfileHeaderBinding = ProfileHeaderBinding(
            root = view,
            photo = view.findViewById(R.id.profile_header_photo),
            photoBorder = view.findViewById(R.id.profile_header_photo_border),
            actionHolder = view.findViewById(R.id.profile_header_action_holder),
            actionIcon = view.findViewById(R.id.profile_header_action_icon),
            messageHolder = view.findViewById(R.id.profile_header_message_holder),
        )
    }
}
