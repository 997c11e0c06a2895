package ru.hh.shared.core.ui.alrorix.component.avatar

import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

/**
 * An avatar of the given mode and size; a disabled one takes no taps, a bordered one is drawn with
 * a border.
 */
@Immutable
@Parcelize
data class AvatarSpec(
    override val mode: AvatarMode,
    override val size: AvatarStyle.Size,
    val isEnabled: Boolean = true,
    private val bordered: Boolean = false,
) : BaseAvatarSpec {

    override fun isBordered(): Boolean = bordered

    override fun isSkeleton(): Boolean = false
}
