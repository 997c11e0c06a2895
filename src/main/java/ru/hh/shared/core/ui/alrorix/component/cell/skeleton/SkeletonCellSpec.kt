package ru.hh.shared.core.ui.alrorix.component.cell.skeleton

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarSkeletonShape
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarStyle

/**
 * What a list cell's loading placeholder shows: the lines of its texts and the avatar before them.
 */
object SkeletonCellSpec {

    /**
     * The text lines of the placeholder, top to bottom.
     */
    enum class Content {
        /** A short subtitle line above a longer title line. */
        SubtitleTitle,
    }

    /**
     * The avatar's placeholder on the cell's left.
     */
    @Immutable
    data class SkeletonAvatarSpec(
        val shape: AvatarSkeletonShape,
        val size: AvatarStyle.Size,
    )
}
