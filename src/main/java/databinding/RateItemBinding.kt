/*
 * Binds a rating item, keeping the passed view as root along with its title text and RatingBar,
 * both found by id in its subtree without inflating anything.
 */
package databinding

import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.hh.android.R

/**
 * The views of layout/rate_item.
 */
class RateItemBinding private constructor(
    private val root: View,
    val titleView: TextView,
    val ratingView: RatingBar,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View): RateItemBinding = RateItemBinding(
            root = view,
            titleView = view.findViewById(R.id.rate_item_title),
            ratingView = view.findViewById(R.id.rate_item_rating),
        )
    }
}
