package skillsui

import ru.hh.shared.core.model.skills_verification.VerificationLevelRank

/**
 * A skill in the key skills editor: on the resume or offered to add, with its add button shown or
 * not, whether moderation verified it, and its level's rank.
 */
data class SkillItemUi(
    val name: String,
    val isAddedToResume: Boolean,
    val isAddButtonVisible: Boolean,
    val isBuiltInModerationSkill: Boolean,
    val rank: VerificationLevelRank?,
)
