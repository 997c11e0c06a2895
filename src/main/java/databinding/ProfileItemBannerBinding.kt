/*
 * Merges the banner layout's title, subtitle and chevron into the caller's ViewGroup and binds
 * them, with that ViewGroup as root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.hh.android.R

/**
 * The views of layout/profile_item_banner, merged into the banner view that holds them.
 */
class ProfileItemBannerBinding private constructor(
    private val root: ViewGroup,
    val title: TextView,
    val subtitle: TextView,
    val chevron: ImageView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflateAndBind(inflater: LayoutInflater, parent: ViewGroup): ProfileItemBannerBinding {
            // The two-argument inflate attaches to parent because parent is non-null, so this
            // matches passing true; the views land in parent before the lookups search it.
            inflater.inflate(R.layout.profile_item_banner, parent)
            return ProfileItemBannerBinding(
                root = parent,
                title = parent.findViewById(R.id.profile_item_banner_title),
                subtitle = parent.findViewById(R.id.profile_item_banner_subtitle),
                chevron = parent.findViewById(R.id.profile_item_banner_chevron),
            )
        }
    }
}
