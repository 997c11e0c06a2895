/*
 * Draws a placeholder block for a Skeleton row. It takes its height from the skeleton type and
 * uses the Static400 corner radius, the same corner size the Resume card uses.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.hh.shared.core.ui.alrorix.component.skeleton.AlrorixSkeletonObject
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBaseBorderRadius

@Composable
fun AutoResponseListItemSkeleton(
    item: AutoResponseListItem.Skeleton,
    modifier: Modifier = Modifier
) {
    AlrorixSkeletonObject(
        height = item.type.height,
        modifier = modifier,
        borderRadius = AlrorixBaseBorderRadius.Static400,
    )
}
