package ru.hh.applicant.feature.resume.profile_builder

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.resume.profile_builder.model.ResumeProfileEditParams
import ru.hh.applicant.feature.suggestions.key_skills.api.params.KeySkillsSuggestParams

/**
 * What the rest of the app asks of the resume profile editor.
 */
interface ResumeProfileEditApi {

    fun createEditFragment(params: ResumeProfileEditParams): Fragment

    /**
     * Shows the key skill suggest inside the editor's wizard.
     */
    fun showKeySkillsSuggest(params: KeySkillsSuggestParams)
}
