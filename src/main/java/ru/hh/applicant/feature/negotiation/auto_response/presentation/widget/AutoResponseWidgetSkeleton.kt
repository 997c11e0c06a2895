/*
 * Shows a 102 dp tall skeleton placeholder for the auto-response widget, adding the shared
 * horizontal padding on top of any modifier the caller passes in.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.widget

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.hh.shared.core.ui.alrorix.component.skeleton.AlrorixSkeletonObject

@Composable
fun AutoResponseWidgetSkeleton(modifier: Modifier = Modifier) {
    AlrorixSkeletonObject(
        height = 102.dp,
        modifier = modifier.padding(horizontal = horizontalPadding()),
    )
}
