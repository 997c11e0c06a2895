/*
 * Draws the loading placeholder: a one-page pager of skeleton cells on top and two resume
 * skeletons under it, in a column with 16 dp top and bottom padding and 12 dp gaps.
 */
package ru.hh.applicant.feature.resume.list.presentation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * What the list shows while it loads: the row of cells on top (one page of its pager), then two
 * resume cards in skeleton form.
 */
@Composable
fun ResumeListSkeletonContent() {
    Column(
        modifier = Modifier.fillMaxSize().padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The pager holds a single page and user scrolling is off, so the placeholder cannot be
        // swiped.
        HorizontalPager(
            state = rememberPagerState { 1 },
            modifier = Modifier.padding(horizontal = 12.dp),
            userScrollEnabled = false,
        ) { page ->
            val pagerScope = this
            Row(verticalAlignment = Alignment.CenterVertically) {
                ComposableSingletonsResumeListSkeletonContent.pagerSkeletonItem(pagerScope, page)
            }
        }
        // A fixed count of two, whatever the number of resumes that loads later.
        repeat(2) { ComposableSingletonsResumeListSkeletonContent.resumeItemSkeleton() }
    }
}
