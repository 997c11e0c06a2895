package ru.hh.shared.core.ui.alrorix.component.cell.skeleton

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarSkeletonShape
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarStyle

/**
 * The placeholder of a list cell while it loads: its texts' lines, as [content] places them, with the avatar's
 * placeholder left of them when there is an [avatarSpec].
 */
@Immutable
data class SkeletonCellSpec(
    val content: Content,
    val avatarSpec: SkeletonAvatarSpec? = null,
) {

    /**
     * Which lines the cell's texts take.
     */
    @Immutable
    sealed interface Content {

        /**
         * A short subtitle line above the title's line.
         */
        object SubtitleTitle : Content
    }

    /**
     * The avatar's placeholder: its outline and size.
     */
    @Immutable
    data class SkeletonAvatarSpec(
        val shape: AvatarSkeletonShape,
        val size: AvatarStyle.Size,
    )
}
