/*
 * Turns a responses streak's count and goal into the banner model. While the count is below the
 * goal it builds a progress banner; otherwise it builds a completed banner. All text is resolved
 * through ResourceSource from plural or string resources.
 */
package ru.hh.applicant.feature.negotiation.result.presentation_alrorix

import model.CountBannerUiModel
import resources.BannerStyle
import resources.PluralIds
import resources.StringIds
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.alrorix.component.progress_bar.ProgressBarSpec
import streak.Bounds
import toothpick.InjectConstructor

@InjectConstructor
class NegotiationCountBannerUiConverter(
    private val resourceSource: ResourceSource,
) {
    fun convert(responsesStreak: Bounds): CountBannerUiModel {
        // Used only by the progress branch. For example, goal 5 and count 2 give 3 left.
        val responsesLeft = responsesStreak.goal - responsesStreak.count
        // Goal not reached yet: show how many responses are left, with progress
        return if (responsesStreak.count < responsesStreak.goal) {
            // Progress is count divided by goal as a float, so 2 of 5 gives 0.4. Here goal is
            // greater than count, so the ratio stays below 1.
            CountBannerUiModel(
                bannerTitle = resourceSource.getQuantityString(PluralIds.responsesLeft, responsesLeft, responsesLeft),
                bannerContent = resourceSource.getQuantityString(
                    PluralIds.responsesGoal,
                    responsesStreak.goal,
                    responsesStreak.goal
                ),
                bannerStyle = BannerStyle.PROGRESS,
                progress = ProgressBarSpec(
                    type = ProgressBarSpec.Type.Single(
                        progress = responsesStreak.count.toFloat() / responsesStreak.goal
                    )
                )
            )
        } else {
            // Reached when the count equals or exceeds the goal. The title pluralises the actual
            // count, not the goal, and the progress bar is omitted.
            CountBannerUiModel(
                bannerTitle = resourceSource.getQuantityString(
                    PluralIds.responsesSent,
                    responsesStreak.count,
                    responsesStreak.count
                ),
                bannerContent = resourceSource.getString(StringIds.goalReached),
                bannerStyle = BannerStyle.COMPLETED,
                progress = null,
            )
        }
    }
}
