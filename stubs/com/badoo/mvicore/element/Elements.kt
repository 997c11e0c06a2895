// Stand-in for MVICore (com.badoo.mvicore.element), which no registry serves: the parts a feature
// is made of.
package com.badoo.mvicore.element

import io.reactivex.Observable

/** Emits the actions a feature runs by itself when it starts. */
typealias Bootstrapper<Action> = () -> Observable<Action>

/** Turns an action into effects, given the current state. */
typealias Actor<State, Action, Effect> = (state: State, action: Action) -> Observable<out Effect>

/** Makes the next state from the current one and an effect. */
typealias Reducer<State, Effect> = (state: State, effect: Effect) -> State

/** A news item to publish after an effect was reduced, or null. */
typealias NewsPublisher<Action, Effect, State, News> = (action: Action, effect: Effect, state: State) -> News?

/** A further action to run after an effect was reduced, or null. */
typealias PostProcessor<Action, Effect, State> = (action: Action, effect: Effect, state: State) -> Action?
