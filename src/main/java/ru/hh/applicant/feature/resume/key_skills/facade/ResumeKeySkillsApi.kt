package ru.hh.applicant.feature.resume.key_skills.facade

import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.core.model.resume.resume_profile.ModerationNote
import ru.hh.applicant.feature.resume.core.logic.presentation.section.BaseSectionEditFragment
import ru.hh.applicant.feature.resume.key_skills.domain.edit_key_skills.model.KeySkillsParams
import ru.hh.applicant.feature.resume.key_skills.presentation.edit_key_skills.KeySkillsFragment

/**
 * What the rest of the app asks of the key skills editor.
 */
class ResumeKeySkillsApi {

    /**
     * The editor of a resume's key skills, from the wizard or not, with the moderator's [moderationNotes]
     * on them; the wizard that opens it from [syneVoSource] keeps the origin itself.
     */
    @Suppress("UNUSED_PARAMETER")
    fun createKeySkillsFragment(
        fromWizard: Boolean,
        syneVoSource: SyneVoOrigin?,
        moderationNotes: List<ModerationNote>?,
    ): BaseSectionEditFragment = KeySkillsFragment.newInstance(KeySkillsParams(fromWizard, moderationNotes))
}
