package ru.hh.applicant.feature.resume.key_skills.facade

import io.reactivex.Observable
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.core.model.skills_verification.SmallVerifiableSkill
import ru.hh.shared.core.model.suggest.key_skill.KeySkill

/**
 * What the key skills feature needs from the app: the skills levels editor, the home screen and the
 * key skill suggest.
 */
interface ResumeKeySkillsDeps {

    fun openEvriVoEdit(resumeInfo: FullResumeInfo, conditions: ResumeConditions, verifiableSkills: List<SmallVerifiableSkill>)

    fun openHome()

    fun observeKeySkillsSuggestSelected(): Observable<KeySkill>

    fun openKeySkillsSuggest(requestCode: Int, maxSkillLength: Int, resumeId: String?, roleIds: List<String>?, fromWizard: Boolean)
}
