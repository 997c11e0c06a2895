/*
 * Keeps the root of a profile's empty info card with its shadow and its row container, each found
 * by id once when bind runs. The container is typed as a ViewGroup, so callers can add or remove
 * rows in it.
 */
package bindings

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ru.hh.android.R

/**
 * The views of layout/view_item_profile_empty_info_container: the shadowed card and the container of its rows.
 */
class ProfileEmptyInfoContainerBinding private constructor(
    private val root: View,
    val viewItemProfileEmptyInfoContainerShadow: View,
    val viewItemProfileEmptyInfoContainerContainer: ViewGroup,
) : ViewBinding {

    /**
     * The view that was passed to bind.
     */
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View): ProfileEmptyInfoContainerBinding = ProfileEmptyInfoContainerBinding(
            root = view,
            viewItemProfileEmptyInfoContainerShadow = view.findViewById(R.id.view_item_profile_empty_info_container_shadow),
            viewItemProfileEmptyInfoContainerContainer = view.findViewById(R.id.view_item_profile_empty_info_container_container),
        )
    }
}
