/*
 * Supplies ActorReducerFeature instances whose state type is BelnoTiaState or a subtype of it.
 */
package app.belnotia

import com.badoo.mvicore.feature.ActorReducerFeature

interface FeedbackFeatureProvider {
    fun provide(): List<ActorReducerFeature<*, *, out BelnoTiaState, *>>
}
