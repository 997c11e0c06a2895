package ru.hh.applicant.feature.resume.profile_builder

import androidx.fragment.app.Fragment
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.feature.resume.key_skills.facade.ResumeKeySkillsFacade
import ru.hh.applicant.feature.resume.profile_builder.model.CompleteResumeProfileParams
import ru.hh.applicant.feature.resume.profile_builder.model.CreateResumeProfileParams
import ru.hh.applicant.feature.resume.profile_builder.model.DuplicateResumeProfileParams
import ru.hh.applicant.feature.resume.profile_builder.model.EditResumeProfileParams
import ru.hh.applicant.feature.resume.profile_builder.model.ResumeEditSectionParams
import ru.hh.applicant.feature.resume.profile_builder.model.ResumeEditType
import ru.hh.applicant.feature.resume.profile_builder.model.ResumeProfileEditParams
import ru.hh.applicant.feature.resume.profile_builder.model.ResumeWithSections
import ru.hh.applicant.feature.resume.resume_profile_builder.facade.ResumeProfileBuilderFacade
import ru.hh.applicant.feature.resume.resume_profile_builder.facade.ResumeProfileBuilderParams
import ru.hh.applicant.feature.suggestions.key_skills.api.SuggestKeySkillFacade
import ru.hh.applicant.feature.suggestions.key_skills.api.params.KeySkillsSuggestParams

/**
 * The resume profile editor opens what it is asked through the editors the app holds: a resume to
 * create, correct, complete or copy, and any section of one, in the resume profile builder's
 * wizard; the key skills in their own editor.
 */
class ResumeProfileEditApiImpl(
    private val navigationDispatcher: RootNavigationDispatcher,
) : ResumeProfileEditApi {

    override fun createEditFragment(params: ResumeProfileEditParams): Fragment = when (params) {
        is CreateResumeProfileParams -> builder(ResumeProfileBuilderParams.Create(params.source))
        is EditResumeProfileParams -> builder(ResumeProfileBuilderParams.Correct(params.resumeId, params.source))
        is CompleteResumeProfileParams -> builder(ResumeProfileBuilderParams.Complete(params.resumeId, params.source))
        is DuplicateResumeProfileParams -> builder(ResumeProfileBuilderParams.Duplicate(params.cloneResumeId, params.source))
        is ResumeWithSections -> when (val type = params.sectionEditType) {
            is ResumeEditType.EDIT_KEY_SKILLS -> ResumeKeySkillsFacade().api
                .createKeySkillsFragment(type.fromWizard, type.syneVoSource, moderationNotes = null)
                .withResume(params.resume.id)
            else -> builder(ResumeProfileBuilderParams.Correct(params.resume.id, SyneVoOrigin.Profile))
        }
        is ResumeEditSectionParams -> builder(ResumeProfileBuilderParams.Correct(params.resumeId, SyneVoOrigin.Profile))
    }

    /**
     * The key skill suggest opens over the editor, as the key skills editor opens it outside the wizard.
     */
    override fun showKeySkillsSuggest(params: KeySkillsSuggestParams) {
        navigationDispatcher.navigateTo(SuggestKeySkillFacade().api().createSuggestScreen(params))
    }

    private fun builder(params: ResumeProfileBuilderParams): Fragment =
        ResumeProfileBuilderFacade().api().createResumeProfileBuilderFragment(params)
}
