/*
 * Turns certain effects into follow-up actions that MVICore feeds back to the actor. Any
 * RulesChanged triggers Apply, whether or not isFilters is set, and AutoResponsesLoaded triggers
 * Cancel. Other effects return null, so no action follows.
 */
package ru.hh.applicant.feature.negotiation.auto_response.domain.mvi

import androidx.compose.runtime.internal.StabilityInferred
import toothpick.InjectConstructor

@InjectConstructor
@StabilityInferred(parameters = 1)
internal class AutoResponsePostProcessor : Function3<
        AutoResponseFeature.Action,
        AutoResponseFeature.Effect,
        AutoResponseFeature.State,
        AutoResponseFeature.Action?
        > {

    override fun invoke(
        action: AutoResponseFeature.Action,
        effect: AutoResponseFeature.Effect,
        state: AutoResponseFeature.State,
    ) = when(effect) {
        is AutoResponseFeature.Effect.RulesChanged -> AutoResponseFeature.Action.Apply()
        is AutoResponseFeature.Effect.AutoResponsesLoaded -> AutoResponseFeature.Action.Cancel()
        else -> null
    }
}
