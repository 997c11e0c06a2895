package appbar

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout

/**
 * Moves the app bar up with the list's content, at most by the app bar's own height; at the list's top it stands in place.
 */
fun RecyclerView.scrollAppBarLayout(appBarLayout: AppBarLayout) {
    appBarLayout.translationY = -minOf(computeVerticalScrollOffset(), appBarLayout.height).toFloat()
}
