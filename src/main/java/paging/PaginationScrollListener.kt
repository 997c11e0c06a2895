package paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page once the list is scrolled to within [threshold] items of its end. After
 * asking it waits: the list enables it again when the page came and more pages exist.
 */
class PaginationScrollListener(
    private val threshold: Int = DEFAULT_THRESHOLD,
    private val onLoadNextPage: () -> Unit,
) : RecyclerView.OnScrollListener() {

    private var isEnabled = true

    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val itemCount = layoutManager.itemCount
        if (isEnabled && itemCount > 0 && layoutManager.findLastVisibleItemPosition() >= itemCount - 1 - threshold) {
            isEnabled = false
            onLoadNextPage()
        }
    }

    private companion object {
        const val DEFAULT_THRESHOLD = 3
    }
}
