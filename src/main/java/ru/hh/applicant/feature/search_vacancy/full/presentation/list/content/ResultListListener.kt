package ru.hh.applicant.feature.search_vacancy.full.presentation.list.content

/**
 * What the search results list tells the screen that shows it.
 */
interface ResultListListener {
    fun onLoadNextPage()
    fun onBannerClose()
    fun onBannerDismissed()
    fun onRetry()
    fun onErrorAction(error: Throwable?)
    fun onRefresh()
    fun onClose()

    companion object {
        /** A listener that ignores everything, for a list nobody listens to yet. */
        fun empty(): ResultListListener = object : ResultListListener {
            override fun onLoadNextPage() = Unit
            override fun onBannerClose() = Unit
            override fun onBannerDismissed() = Unit
            override fun onRetry() = Unit
            override fun onErrorAction(error: Throwable?) = Unit
            override fun onRefresh() = Unit
            override fun onClose() = Unit
        }
    }
}
