/*
 * Builds the stream of actions that drives the vacancy screen. Each field turns one injected event
 * source into VacancyBarAction values, mostly reloads, and invoke merges them behind an initial
 * LoadWish. Subscription to all sources happens on the background scheduler, and every action is
 * delivered on the main scheduler.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature

import vacancy.api.ApplicantStateProvider
import vacancy.api.EmployerVacancyChecker
import vacancy.api.FlagObservableSource
import vacancy.api.ObservableItemsSource
import vacancy.api.RespondHandler
import vacancy.api.SuggestionsSource
import vacancy.api.VacancyScreenNavigator
import io.reactivex.Observable
import ru.hh.applicant.core.model.vacancy.VacancyParams
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ChatInfoShown
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReloadingAfterAuthWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.HideVacancyVideoWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.LoadWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NegotiationCreatedVacancy
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ChangeVacancyTypeWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReloadNegotiationsListWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.QuitFromChatWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ScreenCancelledWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.VacancyBarAction
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.framework.navigation.CancelScreen
import toothpick.InjectConstructor

/**
 * Implements a no-argument function, so a caller invokes it to get the action stream. The field
 * Observables are built once in the constructor and shared by every invoke call.
 */
@InjectConstructor
class NorleTecBootstrapper(
    private val params: VacancyParams,
    private val schedulersProvider: SchedulersProvider,
    complaintDeps: EmployerVacancyChecker,
    authSource: FlagObservableSource,
    chatSource: ObservableItemsSource,
    countryCodeSource: CountryCodeRepository,
    routerSource: VacancyScreenNavigator,
    negotiationManager: RespondHandler,
    tordeZoDeps: ApplicantStateProvider,
    hideVacancyVideoDeps: SuggestionsSource
) : () -> Observable<VacancyBarAction> {

  /**
   * Subscribed first by mergeArray and emits synchronously, so this LoadWish always comes
   * before any other action.
   */
  private val initialState = Observable.fromArray(LoadWish() as VacancyBarAction)

  // The current country code is skipped, only later changes reload the screen
  private val countryCodeChanges = countryCodeSource.observeCountryCode()
    .skip(1)
    .map { LoadWish(true) }

  /**
   * Any emission, whatever its value, becomes ReloadingAfterAuthWish.
   */
  private val complaintChanges = complaintDeps.observeVacancyFavorite(params.vacancyId)
    .map { ReloadingAfterAuthWish }

  /**
   * Every auth flag emission, true or false, maps to ReloadingAfterAuthWish, so both a login and a
   * logout cause the same reload.
   */
  private val authChanges = authSource.observeFlag()
    .map { ReloadingAfterAuthWish }

  /**
   * The selected tab is read again for each result. For example, a CancelScreen tagged with a tab
   * other than the selected one is dropped. The cast in map cannot fail because filter has already
   * checked the type.
   */
  private val routerEvents =
    routerSource.observeDialogResults()
      .filter { (tag, result) -> tag == routerSource.getSelectedTab() && result is CancelScreen }
      .map { (_, result) -> ScreenCancelledWish(result as CancelScreen) }

  /**
   * Each chat item becomes its own QuitFromChatWish carrying that item.
   */
  private val chatEvents = chatSource.observeItems()
    .map { QuitFromChatWish(it) }

  // A response to this vacancy updates its state; a response to another one is passed on with its full vacancy
  private val negotiationEvents = negotiationManager.observeNegotiationCreated()
    .flatMap { negotiationCreated ->
      if (params.vacancyId == negotiationCreated.vacancy.summary) {
        // Emitted in this order: progress, vacancy type, then chat info; a missing type or chat is
        // dropped by listOfNotNull.
        Observable.fromIterable(
          listOfNotNull<VacancyBarAction>(
            ReloadNegotiationsListWish(status = true),
            negotiationCreated.vacancy.vacancyType?.let { ChangeVacancyTypeWish(it.id) },
            negotiationCreated.vacancy.chats.firstOrNull()?.let { ChatInfoShown(it) }
          )
        )
      } else {
        // Both branches emit synchronously and then complete, so each created negotiation's
        // actions come out together before the next event is handled.
        Observable.just<VacancyBarAction>(NegotiationCreatedVacancy(vacancy = negotiationCreated.vacancy))
      }
    }

  /**
   * Any applicant service emission forces a reload with LoadWish(true), the same action a country
   * change produces.
   */
  private val paymentEvents = tordeZoDeps.observeApplicantService()
    .map { LoadWish(true) }

  /**
   * Each suggestions value is wrapped unchanged in HideVacancyVideoWish.
   */
  private val hideVideoEvents = hideVacancyVideoDeps.observeSuggestions()
    .map { HideVacancyVideoWish(it) }

  /**
   * Each call builds a new merge, so every subscriber subscribes to all nine sources again.
   */
  override fun invoke(): Observable<VacancyBarAction> {
    // mergeArray subscribes to the sources in argument order and interleaves their emissions as
    // they arrive. An error from any one source ends the whole merged stream.
    return Observable.mergeArray(
      initialState,
      countryCodeChanges,
      authChanges,
      routerEvents,
      chatEvents,
      negotiationEvents,
      complaintChanges,
      paymentEvents,
      hideVideoEvents
    )
      .subscribeOn(schedulersProvider.backgroundScheduler())
      .observeOn(schedulersProvider.mainScheduler())
  }
}
