/*
 * Turns effects emitted by NorleTecActor into one-off news for subscribers of NorleTecFeature,
 * which calls the publisher after each effect with the action that caused it and the state. Most
 * branches copy the effect's payload field for field into a matching news type, so a
 * RedirectToVacancyWebViewEffect with some vacancyResult and url yields a
 * RedirectToVacancyWebViewNews holding those same two values. The auth effects collapse into one
 * news type, and OpenWantToWorkServiceEffect goes through a private extension. Some pairs do not
 * share a name: ShowActionsScreenEffect yields ValueNews and ShowVacancyDialogEffect yields
 * WrappedValueNews.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature

import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ActionEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ActionNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.AuthNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.QuitChatNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ShareVacancyEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ShareVacancyNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.HideVideoEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.HideVideoNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.EmptyEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.EmptyNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.FavoriteAuth
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.HideEmployerEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.HideEmployerNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.HideVacancyEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.HideVacancyNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.MarkerEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.MarkerNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.OpenOrCreateNegotiationEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.OpenOrCreateNegotiationNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.OpenWantToWorkServiceEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.OpenWantToWorkServiceNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.PairEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.PairNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.QuitChatEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.RedirectToVacancyEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.RedirectToVacancyNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.RedirectToVacancyWebViewEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.RedirectToVacancyWebViewNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ShowActionsScreenEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ShowContactsAuth
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ShowVacancyDialogEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.SingleValueEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.SingleValueNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ToggleEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ToggleNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.TripleValueEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.TripleValueNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.TwoValueEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.TwoValueNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ValueNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ValueRequestEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ValueRequestNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.VacancyBarAction
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecState
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.WantToWorkAuth
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.WrappedValueNews
import ru.hh.applicant.feature.vacancy_info.domain.info.model.VacancyAuthReason
import toothpick.InjectConstructor

/**
 * Implementing Function3 lets ActorReducerFeature take this class wherever it expects an (action,
 * effect, state) -> news function. The class has no fields or dependencies, so Toothpick builds it
 * through the no-argument constructor. The auth effects split their data between two places: for
 * FavoriteAuth, NorleTecReducer stores FavoriteRequestMarker(effect.value) in state, while this
 * class emits only AuthNews(FAVORITE), so the payload is kept in state and not in the news. No
 * branch names CloseScreenEffect. Unless it extends a listed type, it yields no news and acts only
 * through the ReloadingAfterAuthWish returned by NorleTecPostProcessor. EmptyEffect maps to the
 * EmptyNews object, while HideVideoEffect builds a new HideVideoNews each time.
 */
@InjectConstructor
internal class NorleTecNewsPublisher :
  Function3<VacancyBarAction, NorleTecEffect, NorleTecState, NorleTecNews?> {

  /**
   * Neither action nor state is read, so the news depends only on the effect's type. The first
   * matching branch wins: if one effect type extends another, a subtype listed after its parent is
   * never reached. Any effect not listed falls to null and is not published, including those
   * handled only by the reducer. The three auth effects share one AuthNews type and differ only by
   * VacancyAuthReason, so one handler can tell which request needs sign-in. QuitChatEffect and
   * HideVideoEffect also change state in NorleTecReducer, so they yield both news and a new
   * state.
   */
  override fun invoke(
    action: VacancyBarAction,
    effect: NorleTecEffect,
    state: NorleTecState
  ): NorleTecNews? = when (effect) {
    is RedirectToVacancyWebViewEffect -> RedirectToVacancyWebViewNews(
      vacancyResult = effect.vacancyResult,
      url = effect.url
    )
    is RedirectToVacancyEffect -> RedirectToVacancyNews(
      vacancyResult = effect.vacancyResult,
      vacancyId = effect.vacancyId
    )
    is OpenOrCreateNegotiationEffect -> OpenOrCreateNegotiationNews(data = effect.data)
    is EmptyEffect -> EmptyNews
    is PairEffect -> PairNews(effect.first, effect.second)
    is TripleValueEffect -> TripleValueNews(effect.first, effect.second, effect.third)
    is TwoValueEffect -> TwoValueNews(effect.first, effect.second)
    is SingleValueEffect -> SingleValueNews(effect.value)
    is ActionEffect -> ActionNews(effect.value)
    is ShareVacancyEffect -> ShareVacancyNews(effect.value)
    is MarkerEffect -> MarkerNews(effect.value)
    is ShowActionsScreenEffect -> ValueNews(effect.value)
    is ToggleEffect -> ToggleNews(effect.value)
    is ValueRequestEffect -> ValueRequestNews(effect.value)
    is FavoriteAuth -> AuthNews(VacancyAuthReason.FAVORITE)
    is WantToWorkAuth -> AuthNews(VacancyAuthReason.WANT_TO_WORK)
    is ShowContactsAuth -> AuthNews(VacancyAuthReason.SHOW_CONTACTS)
    is ShowVacancyDialogEffect -> WrappedValueNews(effect.value)
    is HideVacancyEffect -> HideVacancyNews(effect.data)
    is HideEmployerEffect -> HideEmployerNews(effect.data)
    is OpenWantToWorkServiceEffect -> effect.mapEffect()
    is QuitChatEffect -> QuitChatNews(effect.value)
    is HideVideoEffect -> HideVideoNews()
    else -> null
  }

  /**
   * Copies only employerId and employerName from the effect into OpenWantToWorkServiceNews.
   * Declaring the result as NorleTecNews keeps the branch typed like its neighbours in the when
   * expression. Any change to the news constructor must be made here, since no other branch builds
   * this news.
   */
  private fun OpenWantToWorkServiceEffect.mapEffect(): NorleTecNews = OpenWantToWorkServiceNews(
    employerId = employerId,
    employerName = employerName,
  )
}
