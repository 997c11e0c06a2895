/*
 * Draws one skeleton text line in SubtitleSemibold2 typography as a lazy-list item, spanning the
 * item width minus 16 dp on each side.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.hh.shared.core.ui.alrorix.component.skeleton.AlrorixSkeletonText
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * The padding comes before fillMaxWidth, so 16 dp is taken from each side first and the skeleton
 * fills the rest. In a 360 dp wide item it spans 328 dp.
 */
internal val PlaceholderLambda: @Composable LazyItemScope.() -> Unit = {
    AlrorixSkeletonText(
        typography = AlrorixTextTypography.SubtitleSemibold2,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
    )
}
