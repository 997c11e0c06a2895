package skillsui

import androidx.annotation.DrawableRes
import ru.hh.shared.core.ui.design_system.organisms.banner.Banner

/**
 * What the key skills editor shows: nothing loaded yet (the count line alone), a failure, or the
 * skills.
 */
sealed interface KeySkillsUiState {

    data class Empty(val subtitle: String) : KeySkillsUiState

    data class Error(
        @DrawableRes val image: Int,
        val title: String,
        val subtitle: String,
    ) : KeySkillsUiState

    /**
     * The count line, the resume's skills in [groups], the skills offered to add in
     * [verifiedGroup], whether those are offered and may be added, the moderator's banner and the
     * skill set's error.
     */
    data class Content(
        val subtitle: String,
        val groups: List<SkillGroupUi>,
        val verifiedGroup: SkillGroupUi?,
        val isVerifiedEnabled: Boolean,
        val isAddAvailable: Boolean,
        val banner: Banner.Message?,
        val error: String?,
    ) : KeySkillsUiState
}
