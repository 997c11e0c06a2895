package resume.wizard

import moderation.toModerationNotes
import ru.hh.applicant.core.model.resume.resume_profile.ModerationNote
import ru.hh.applicant.core.model.resume.resume_profile.ResumeCompletionStep
import ru.hh.applicant.core.model.resume.resume_profile.StaticStepType
import ru.hh.shared.core.ui.design_system.organisms.banner.Banner
import ru.hh.shared.core.ui.design_system.resources.ResString

/**
 * The moderator's notes on a wizard step as the step shows them.
 */
object StepMapper {

    /** The notes as one banner message, a note a line. */
    fun map(moderationNotes: List<ModerationNote>): Banner.Message =
        Banner.Message.BannerText(ResString.Text(moderationNotes.joinToString("\n") { it.name }))

    /** The moderator's notes on [step], none without a step. */
    fun map(step: ResumeCompletionStep?): List<ModerationNote> = step.toModerationNotes()

    /** The wizard's progress at [step] as (its number, the number of steps); none for a step the server describes. */
    fun getProgressSteps(step: ResumeCompletionStep?): Pair<Int, Int>? =
        (step as? ResumeCompletionStep.Static)?.let { it.type.ordinal + 1 to StaticStepType.entries.size }
}
