/*
 * Holds one resume card's header: title text, whether to mark the title, the avatar, and optional
 * auto-update text and update link.
 */
package app.resumelist.state

import androidx.compose.runtime.Immutable
import ru.hh.applicant.feature.resume.list.presentation.compose.AutoUpdateSpec
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarSpec
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec

@Immutable
data class ResumeListHeaderUiModel(
    val titleSpec: MTextSpec,
    val shouldMarkTitle: Boolean,
    val avatarSpec: AvatarSpec,
    val autoUpdateSpec: MTextSpec?,
    val updateLinkSpec: AutoUpdateSpec?,
)
