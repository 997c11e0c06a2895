package pagination

import android.view.View

/**
 * The footer of a paged list: the loader while pages are coming, and the stub in its place once
 * the list turned out empty.
 */
class PaginationHelper private constructor(
    private var stubView: View?,
    private var loaderView: View?,
    private val hideOnReset: Boolean,
) {

    private var isEmpty = false

    /** The list got a page: the loader shows again, unless the list is empty. */
    fun update() {
        if (isEmpty) return
        stubView?.visibility = View.GONE
        loaderView?.visibility = View.VISIBLE
    }

    /** Nothing more will come: the stub shows in place of the loader. */
    fun markEmpty() {
        isEmpty = true
        loaderView?.visibility = View.GONE
        stubView?.visibility = View.VISIBLE
    }

    /** Back to the start, before any page. */
    fun reset() {
        isEmpty = false
        if (hideOnReset) {
            stubView?.visibility = View.GONE
            loaderView?.visibility = View.GONE
        }
    }

    /** Lets go of the views; later calls do nothing. */
    fun release() {
        stubView = null
        loaderView = null
    }

    class Builder {
        private var stubView: View? = null
        private var loaderView: View? = null
        private var hideOnReset = false

        fun withView(view: View) = apply { stubView = view }

        fun withLoader(view: View?) = apply { loaderView = view }

        /** Both views hide when the helper is reset. */
        fun withDefaults() = apply { hideOnReset = true }

        fun build() = PaginationHelper(stubView, loaderView, hideOnReset)
    }
}
