/*
 * Maps effects to one-off News by looking only at the effect, never at the action or state. Rule
 * changes not flagged as filters become RulesSavedNews, enable changes become EnableChangedNews,
 * and failed filter applications become a retry-error news that carries those same filters. Every
 * other effect yields null, which publishes nothing.
 */
package ru.hh.applicant.feature.negotiation.auto_response.domain.mvi

import androidx.compose.runtime.internal.StabilityInferred
import toothpick.InjectConstructor

@InjectConstructor
@StabilityInferred(parameters = 1)
internal class AutoResponseNewsPublisher : Function3<
        AutoResponseFeature.Action,
        AutoResponseFeature.Effect,
        AutoResponseFeature.State,
        AutoResponseFeature.News?> {
    override fun invoke(
        action: AutoResponseFeature.Action,
        effect: AutoResponseFeature.Effect,
        state: AutoResponseFeature.State
    ) = when (effect) {
        // Changes made from the filters screen publish no news
        is AutoResponseFeature.Effect.RulesChanged -> if (effect.isFilters) {
            null
        } else AutoResponseFeature.News.RulesSavedNews(effect.rulesId, effect.isEnabled)

        is AutoResponseFeature.Effect.EnableChanged -> AutoResponseFeature.News.EnableChangedNews(effect.isEnable)
        is AutoResponseFeature.Effect.FiltersApplyFailed -> AutoResponseFeature.News.ShowRetryErrorForApplyingFilters(effect.filters)
        else -> null
    }
}
