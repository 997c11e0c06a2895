package profilecommands

import resume.builder.view.ResumeNavigationView
import ru.hh.applicant.core.model.suggest_params.PositionSuggestionParams

/**
 * What a step of the resume builder asks its router to open through the builder's screen.
 */
sealed class ProfileCommand {

    /** The full-screen position suggest, opened by [routingSource]. */
    class PositionSuggestCommand(
        val routingSource: ResumeNavigationView,
        val params: PositionSuggestionParams,
    ) : ProfileCommand()
}
