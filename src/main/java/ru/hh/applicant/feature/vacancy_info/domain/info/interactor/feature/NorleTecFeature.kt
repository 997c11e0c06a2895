/*
 * Wires an MVICore feature from its parts: wishes and bootstrapper actions, both VacancyBarAction,
 * go to NorleTecActor. The effects it emits are folded into state by NorleTecReducer. The same
 * effects become one-off news in NorleTecNewsPublisher, or a follow-up action in
 * NorleTecPostProcessor.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature

import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.IdleNorleTecState
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.VacancyBarAction
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecState
import toothpick.InjectConstructor

/**
 * The constructor only forwards its arguments to ActorReducerFeature. Wishes are used as actions
 * directly, with no mapping step, and IdleNorleTecState applies only when a Kotlin caller leaves
 * out initialState.
 */
@InjectConstructor
internal class NorleTecFeature(
  initialState: NorleTecState = IdleNorleTecState,
  actor: NorleTecActor,
  reducer: NorleTecReducer,
  bootstrapper: () -> Observable<VacancyBarAction>,
  newsPublisher: NorleTecNewsPublisher,
  norleTecPostProcessor: NorleTecPostProcessor,
) : ActorReducerFeature<VacancyBarAction, NorleTecEffect, NorleTecState, NorleTecNews>(
  initialState = initialState,
  bootstrapper = bootstrapper,
  actor = actor,
  postProcessor = norleTecPostProcessor,
  newsPublisher = newsPublisher,
  reducer = reducer
)
