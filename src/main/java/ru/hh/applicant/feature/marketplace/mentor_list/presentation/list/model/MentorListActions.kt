/*
 * Groups the callbacks the mentor list screen invokes for user events: loading more items,
 * retrying a failed page load, rating and mentor taps, and click and shown events for the
 * pre-sale, Black Friday and New Year banners. Mentor callbacks receive the item id with its list
 * position.
 */
package ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.model

import androidx.compose.runtime.Immutable

/**
 * Promises Compose that these fields never change, so holders of an instance can be treated as
 * stable when skipping recomposition.
 */
@Immutable
data class MentorListActions(
    val onLoadMore: () -> Unit,
    val onLoadMoreErrorAction: () -> Unit,
    val onRatingClick: (String) -> Unit,
    val onPreSaleBannerClick: () -> Unit,
    val onPreSaleBannerShown: () -> Unit,
    val onMentorClick: (id: String, position: Int) -> Unit,
    val onMentorShown: (id: String, position: Int) -> Unit,
    val onBlackFridayClick: () -> Unit,
    val onBlackFridayShown: () -> Unit,
    val onNewYearClick: () -> Unit,
    val onNewYearShown: () -> Unit,
) {

    companion object {
        // No-op actions for Compose previews
        val ComposePreviewEmpty: MentorListActions = MentorListActions(
            onLoadMore = {},
            onLoadMoreErrorAction = {},
            onRatingClick = { },
            onPreSaleBannerClick = {},
            onPreSaleBannerShown = {},
            onMentorClick = { _, _ -> },
            onMentorShown = { _, _ -> },
            onBlackFridayClick = {},
            onBlackFridayShown = {},
            onNewYearClick = {},
            onNewYearShown = {},
        )
    }
}
