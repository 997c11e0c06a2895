/*
 * Scroll listener that, on each scroll event, hands the app bar from the provider to
 * scrollAppBarLayout and does nothing while the provider yields null.
 */
package app.ui.recycler

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import appbar.scrollAppBarLayout

class AppBarScrollListener(
    private val appBarLayoutProvider: () -> AppBarLayout?
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        appBarLayoutProvider()?.let { recyclerView.scrollAppBarLayout(it) }
    }
}
