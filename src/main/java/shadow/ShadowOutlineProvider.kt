package shadow

import android.view.View
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.RecyclerView

/**
 * The shadow view that [shadowView] gives casts its shadow by its background's outline, clipped to it.
 */
fun RecyclerView.ViewHolder.attachShadowOutlineProvider(shadowView: () -> View) {
    shadowView().apply {
        outlineProvider = ViewOutlineProvider.BACKGROUND
        clipToOutline = true
    }
}
