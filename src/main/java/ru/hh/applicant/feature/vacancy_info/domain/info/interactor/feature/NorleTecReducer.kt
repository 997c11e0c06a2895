/*
 * Computes the next NorleTecState from the current one and an effect emitted by NorleTecActor.
 * NorleTecFeature runs it for each effect, and the news publisher and post-processor then receive
 * the resulting state. Each branch delegates to a method on the state, so the transition rules
 * themselves live in NorleTecState. This class only chooses which of those methods runs for a
 * given effect type.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature

import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.HideVideoEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ErrorEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.FavoriteAuth
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.QuitChatEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.QuitRecommendedChatEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReducerBlockEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReducerCleanEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReducerClearEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReducerFlagEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReducerIndexEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReducerJumpEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ShowVideoEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReducerRefreshEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReducerReloadEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReducerResetEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReducerSetEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReducerStateEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReducerTextEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReducerTransformEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReducerUpdateEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReducerWrappedEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ResumeSavedEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.RetryEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ShowContactsAuth
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecState
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.WantToWorkAuth
import vacancydata.FavoriteRequestMarker
import vacancydata.ContactsMarker
import vacancydata.WantToWorkMarker
import toothpick.InjectConstructor

/**
 * Holds no fields and implements Function2, so ActorReducerFeature can use it directly as its
 * reducer. It must return a state for every effect, because whatever it returns becomes the
 * feature's state.
 */
@InjectConstructor
internal class NorleTecReducer :
  Function2<NorleTecState, NorleTecEffect, NorleTecState> {

  /**
   * The first matching branch wins, and effects with no branch return the same state, which leaves
   * effects such as RedirectToVacancyEffect purely as news. One effect can both change state and
   * produce news. WantToWorkAuth, for example, calls setMarker(WantToWorkMarker) here, and
   * NorleTecNewsPublisher also emits AuthNews(WANT_TO_WORK) for it. ReducerWrappedEffect also goes
   * through setMarker, so a marker can come from it as well as from the three auth effects.
   * ReducerTransformEffect is the only branch that passes the whole effect rather than its value.
   */
  override fun invoke(
    state: NorleTecState,
    effect: NorleTecEffect
  ): NorleTecState = when (effect) {
    is ResumeSavedEffect -> state.resumeSaved()
    is QuitChatEffect -> state.quitChat(effect.value)
    is QuitRecommendedChatEffect -> state.quitChatFailed(effect.value)
    is RetryEffect -> state.retry(effect.value)
    is ErrorEffect -> state.showError(effect.value)
    is ReducerIndexEffect -> state.index(effect.value)
    is ReducerFlagEffect -> state.flag(effect.value)
    is ReducerBlockEffect -> state.block(effect.value)
    is ReducerCleanEffect -> state.clean()
    is ReducerClearEffect -> state.clear()
    is ReducerReloadEffect -> state.reload()
    is ReducerRefreshEffect -> state.refresh()
    is ReducerResetEffect -> state.reset()
    is ReducerUpdateEffect -> state.update(effect.value)
    is ReducerWrappedEffect -> state.setMarker(effect.value)
    is ReducerSetEffect -> state.set(effect.value)
    is ReducerJumpEffect -> state.jump(effect.value)
    is ReducerStateEffect -> state.setState(effect.value)
    is ShowVideoEffect -> state.setNull()
    is ReducerTextEffect -> state.text(effect.value)
    is ReducerTransformEffect -> state.transform(effect)
    is FavoriteAuth -> state.setMarker(FavoriteRequestMarker(effect.value))
    is ShowContactsAuth -> state.setMarker(ContactsMarker)
    is WantToWorkAuth -> state.setMarker(WantToWorkMarker)
    is HideVideoEffect -> state.dismiss()
    else -> state
  }
}
