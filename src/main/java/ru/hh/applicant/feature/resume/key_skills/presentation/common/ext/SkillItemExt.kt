package ru.hh.applicant.feature.resume.key_skills.presentation.common.ext

import ru.hh.shared.core.model.skills_verification.VerificationLevelRank
import skillsui.SkillItemUi

/** The skill named by this string as the key skills editor shows it. */
fun String.toSkillItem(
    isAddedToResume: Boolean,
    isAddButtonVisible: Boolean,
    isBuiltInModerationSkill: Boolean,
    rank: VerificationLevelRank?,
): SkillItemUi = SkillItemUi(this, isAddedToResume, isAddButtonVisible, isBuiltInModerationSkill, rank)
