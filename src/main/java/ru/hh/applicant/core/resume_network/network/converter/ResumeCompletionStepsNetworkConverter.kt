/*
 * Turns the network list of resume completion steps into domain steps, keeping their order. Each
 * entry must carry a screen id and screen type, or the whole conversion fails with
 * ConvertException. Static screens map to a fixed StaticStepType plus field options and moderation
 * notes. Dynamic screens are built from their content items, using the supplied creds or skill
 * levels. Entries of unknown type, and dynamic screens that yield no usable content, are dropped.
 */
package ru.hh.applicant.core.resume_network.network.converter

import ru.hh.applicant.core.model.resume.creds.ScreenCred
import ru.hh.applicant.core.model.resume.resume_profile.DynamicStepContent
import ru.hh.applicant.core.model.resume.resume_profile.ModerationNote
import ru.hh.applicant.core.model.resume.resume_profile.ResumeCompletionStep
import ru.hh.applicant.core.model.resume.resume_profile.StaticStepType
import ru.hh.applicant.core.resume_network.network.model.ResumeCompletionStepMessagesNetwork
import ru.hh.applicant.core.resume_network.network.model.ResumeCompletionStepNetwork
import ru.hh.applicant.core.resume_network.network.model.ResumeFieldOptionsConverter
import ru.hh.applicant.core.resume_network.network.model.ScreenContentItemNetwork
import ru.hh.shared.core.model.resume.creds.CredAnswer
import ru.hh.shared.core.model.resume.creds.ResumeCreds
import ru.hh.shared.core.model.skills_verification.VerifiableSkill
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import ru.hh.shared.core.utils.kotlin.converter.convertEach
import skills.toSmall

import toothpick.InjectConstructor

@InjectConstructor
class ResumeCompletionStepsNetworkConverter(
    private val fieldOptionsConverter: ResumeFieldOptionsConverter,
) {

    /**
     * The creds and skill levels are shared by every dynamic entry and are only read. An exception
     * from any single entry aborts the whole list rather than skipping that entry.
     */
    fun toDomain(
        solroBexNetwork: List<ResumeCompletionStepNetwork>,
        creds: ResumeCreds?,
        skillsWithLevels: List<VerifiableSkill>?,
    ): List<ResumeCompletionStep> {
        return solroBexNetwork.mapNotNull { resumeScreenNetwork ->
            val screenId = resumeScreenNetwork.screenId
                ?: throw ConvertException("'screen_id' must not be null")
            val screenType = resumeScreenNetwork.screenType
                ?: throw ConvertException("'screen_type' must not be null")
            // The type is matched exactly and is case-sensitive, so a value such as "Static" or
            // "foo" falls to the else branch and the entry is dropped by mapNotNull.
            when (screenType) {
                "static" -> {
                    ResumeCompletionStep.Static(
                        toStaticStepType(screenId),
                        fieldOptionsConverter.toDomain(resumeScreenNetwork.fieldOptions),
                        toModerationNotes(resumeScreenNetwork.messages)
                    )
                }

                "dynamic" -> {
                    toDynamicStep(
                        screenId = screenId,
                        title = resumeScreenNetwork.title,
                        screenContents = resumeScreenNetwork.content,
                        creds = creds,
                        skillsWithLevels = skillsWithLevels
                    )
                }

                else -> {
                    null
                }
            }
        }
    }

    /**
     * first throws NoSuchElementException when no entry has this id, so an unrecognised static
     * screen id fails the whole conversion instead of being skipped.
     */
    private fun toStaticStepType(screenId: String): StaticStepType {
        return StaticStepType.entries.first { it.id == screenId }
    }

    private fun toModerationNotes(messages: ResumeCompletionStepMessagesNetwork?): List<ModerationNote> {
        return messages?.notes.convertEach { it.toDomain() }
    }

    private fun toDynamicStep(
        screenId: String,
        title: String?,
        screenContents: List<ScreenContentItemNetwork>?,
        creds: ResumeCreds?,
        skillsWithLevels: List<VerifiableSkill>?
    ): ResumeCompletionStep.Dynamic? {
        // Null or empty content gives null, which removes the step from the result.
        val screenContent = screenContents.takeIf { !it.isNullOrEmpty() } ?: return null

        // Cred content is checked first. A screen holding both "cred" and "skill_levels" items
        // becomes Creds when creds are present. It only falls through to SkillLevels when creds is
        // null.
        return when {
            creds != null && screenContent.any { it.type == "cred" } -> {
                val credsStepContent = toScreenCreds(screenContent, creds)
                ResumeCompletionStep.Dynamic(
                    screenId,
                    title,
                    DynamicStepContent.Creds(
                        credsStepContent,
                        groupAnswersByQuestion(creds, credsStepContent)
                    )
                )
            }

            screenContent.any { it.type == "skill_levels" } -> {
                ResumeCompletionStep.Dynamic(
                    screenId,
                    title,
                    DynamicStepContent.SkillLevels(
                        (skillsWithLevels ?: emptyList()).map { it.toSmall() }
                    )
                )
            }

            else -> {
                null
            }
        }
    }

    /**
     * Only "cred" items are converted, in content order. getValue throws when the question id is
     * absent from creds.questions. Answer ids missing from creds.answers are skipped silently.
     */
    private fun toScreenCreds(
        screenContent: List<ScreenContentItemNetwork>,
        creds: ResumeCreds
    ): List<ScreenCred> {
        return screenContent
            .filter { it.type == "cred" }
            .map {
                val questionId = it.questionId
                    ?: throw ConvertException("'screen content question id' must not be null")
                val question = creds.questions.getValue(questionId)
                ScreenCred(question, question.answersIds.mapNotNull { answerId -> creds.answers[answerId] })
            }
    }

    /**
     * Limits questionsToAnswers to this screen's questions and resolves ids only against those
     * questions' possible answers. For example, with {q1:[a1,a9], q2:[a2]} and a screen holding
     * only q1 with possible answers a1 and a2, the result is {q1:[a1]}.
     */
    private fun groupAnswersByQuestion(
        creds: ResumeCreds,
        credsStepContent: List<ScreenCred>
    ): Map<String, List<CredAnswer>> {
        val credsQuestions = credsStepContent.map { it.question.id }.toSet()

        // associateBy keeps the last answer when two share an id.
        val answers = credsStepContent.flatMap { it.possibleAnswers }.associateBy { it.id }

        return creds.questionsToAnswers
            .filterKeys { credsQuestions.contains(it) }
            .mapValues { (_, answerIds) -> answerIds.mapNotNull { answers[it] } }
    }
}
