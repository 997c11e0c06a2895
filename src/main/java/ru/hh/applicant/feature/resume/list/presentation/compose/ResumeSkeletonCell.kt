/*
 * Draws one placeholder row for the loading list: an optional avatar skeleton beside a column of
 * skeleton bars, whose layout depends on the content kind.
 */
package ru.hh.applicant.feature.resume.list.presentation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.avatar.AlrorixAvatarSkeleton
import ru.hh.shared.core.ui.alrorix.component.cell.skeleton.SkeletonCellSpec
import ru.hh.shared.core.ui.alrorix.component.skeleton.AlrorixSkeletonObject

/**
 * A resume list cell while the list loads: the avatar of [avatarSpec] (none when null), then the
 * text lines of [content].
 */
@Composable
fun ResumeSkeletonCell(
    content: SkeletonCellSpec.Content,
    modifier: Modifier = Modifier,
    avatarSpec: SkeletonCellSpec.SkeletonAvatarSpec? = null,
) {
    // The row gets 12 dp of padding above and below and 12 dp between the avatar and the text,
    // with both centred vertically.
    Row(
        modifier = modifier.padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null avatarSpec no avatar is drawn and the bars start at the row's edge;
        // otherwise the spec's shape and size are passed through.
        avatarSpec?.let { AlrorixAvatarSkeleton(shape = it.shape, size = it.size) }
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            when (content) {
                SkeletonCellSpec.Content.SubtitleTitle -> {
                    // SubtitleTitle draws a short 12 by 64 dp bar above a 16 dp high bar that has
                    // no width given, with the two 4 dp apart.
                    AlrorixSkeletonObject(height = 12.dp, width = 64.dp)
                    AlrorixSkeletonObject(height = 16.dp)
                }
            }
        }
    }
}
