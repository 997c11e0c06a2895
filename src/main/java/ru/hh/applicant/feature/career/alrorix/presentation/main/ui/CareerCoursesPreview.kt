/*
 * Draws a loading placeholder shaped like a course card: a round avatar skeleton at the top and
 * two skeleton text lines at the bottom.
 */
package ru.hh.applicant.feature.career.alrorix.presentation.main.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarSkeletonShape
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarStyle
import ru.hh.shared.core.ui.alrorix.component.avatar.AlrorixAvatarSkeleton
import ru.hh.shared.core.ui.alrorix.component.skeleton.AlrorixSkeletonText
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

// Placeholder layout of a course card built from skeleton components
internal val careerCoursesPreviewSkeletonContent: @Composable () -> Unit = {
  Column {
    AlrorixAvatarSkeleton(AvatarSkeletonShape.Circle, AvatarStyle.Size.Size40)
    // The weighted spacer takes the height the column has left, which pushes both text lines to
    // the bottom. This only works when the parent gives the column a bounded height.
    Spacer(Modifier.weight(1f))
    AlrorixSkeletonText(AlrorixTextTypography.SubtitleSemibold1)
    // The second line spans 70% of the width, like the shorter last line of a two-line title.
    AlrorixSkeletonText(AlrorixTextTypography.SubtitleSemibold1, Modifier.fillMaxWidth(0.7f))
  }
}
