package ru.hh.applicant.feature.elvivo.list.feature

import com.badoo.mvicore.feature.ActorReducerFeature
import servicesfeature.TordeZoAction
import servicesfeature.TordeZoEffect
import servicesfeature.TordeZoFeatureState
import servicesfeature.TordeZoInitialState
import servicesfeature.TordeZoNews
import toothpick.InjectConstructor

/**
 * Combines actor, bootstrapper, reducer and news publisher into one MVICore feature, starting from
 * TordeZoInitialState before the bootstrapper emits any action.
 */
@InjectConstructor
internal class TordeZoFeature(
    actor: TordeZoActor,
    bootstrapper: TordeZoBootstrapper,
    reducer: TordeZoReducer,
    newsPublisher: TordeZoNewsPublisher
) : ActorReducerFeature<TordeZoAction, TordeZoEffect, TordeZoFeatureState, TordeZoNews>(
    initialState = TordeZoInitialState,
    bootstrapper = bootstrapper,
    actor = actor,
    reducer = reducer,
    newsPublisher = newsPublisher
)
