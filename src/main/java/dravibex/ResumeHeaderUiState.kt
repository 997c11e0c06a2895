/*
 * Display state for the header, pairing an avatar spec with a resume title spec.
 */
package dravibex

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.avatar.BaseAvatarSpec
import ru.hh.shared.core.ui.alrorix.component.title.TitleSpec

@Immutable
data class ResumeHeaderUiState(
    val avatarSpec: BaseAvatarSpec,
    val resumeTitleSpec: TitleSpec
)
