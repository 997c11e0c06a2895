package ru.hh.applicant.core.model.resume.resume_profile

import java.io.Serializable
import ru.hh.applicant.core.model.resume.creds.ScreenCred
import ru.hh.applicant.core.model.skills_verification.SmallVerifiableSkill
import ru.hh.shared.core.model.resume.creds.CredAnswer

/**
 * What a step the server describes shows: the questions about the applicant's credentials with the
 * answers given to them, or the skills whose level the applicant sets.
 */
sealed class DynamicStepContent : Serializable {

    data class Creds(
        val screenCreds: List<ScreenCred>,
        val answersByQuestion: Map<String, List<CredAnswer>>,
    ) : DynamicStepContent()

    data class SkillLevels(val skills: List<SmallVerifiableSkill>) : DynamicStepContent()

    companion object {
        private const val serialVersionUID = 1L
    }
}
