package lorvizo

import android.view.View
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.RecyclerView
import galravik.GalraVikProvider

/**
 * [containerProvider] is called once, immediately, to find the view that receives [outlineProvider].
 */
inline fun RecyclerView.ViewHolder.applyOutlineProvider(
    outlineProvider: ViewOutlineProvider = GalraVikProvider(),
    containerProvider: (View) -> View?
) {
    // When containerProvider returns null, no outline provider is set and no error is raised.
    containerProvider(itemView)?.outlineProvider = outlineProvider
}
