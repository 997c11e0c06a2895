package ru.hh.applicant.feature.resume.key_skills.domain.edit_key_skills.model

import ru.hh.applicant.core.model.resume.resume_profile.ModerationNote

/**
 * How the key skills editor is opened: from the resume wizard or not, and the moderator's notes on
 * the skills to show above them.
 */
data class KeySkillsParams(
    val fromWizard: Boolean,
    val moderationNotes: List<ModerationNote>?,
)
