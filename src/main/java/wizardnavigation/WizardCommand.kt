package wizardnavigation

import ru.hh.applicant.feature.resume.profile_builder.wizard.step.position.position_suggest.PositionSuggestParams

/**
 * What a step of the resume wizard asks its router to open.
 */
sealed class WizardCommand {

    /** The search form for a position that has no professional roles yet. */
    data class PositionSearchEvent(val params: PositionSuggestParams) : WizardCommand()
}
