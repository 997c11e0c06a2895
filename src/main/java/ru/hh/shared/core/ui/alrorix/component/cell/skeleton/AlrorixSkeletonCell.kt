package ru.hh.shared.core.ui.alrorix.component.cell.skeleton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.avatar.AlrorixAvatarSkeleton
import ru.hh.shared.core.ui.alrorix.component.skeleton.AlrorixSkeletonText
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * A list cell's placeholder drawn from its [spec], shown while the cell's data loads.
 */
@Composable
fun AlrorixSkeletonCell(
    spec: SkeletonCellSpec,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        spec.avatarSpec?.let { AlrorixAvatarSkeleton(shape = it.shape, size = it.size) }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            when (spec.content) {
                SkeletonCellSpec.Content.SubtitleTitle -> {
                    AlrorixSkeletonText(AlrorixTextTypography.LabelRegular4, Modifier.fillMaxWidth(0.4f))
                    AlrorixSkeletonText(AlrorixTextTypography.ParagraphRegular2, Modifier.fillMaxWidth())
                }
            }
        }
    }
}
