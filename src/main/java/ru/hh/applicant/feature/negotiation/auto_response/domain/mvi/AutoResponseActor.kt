/*
 * Turns each auto-response Action into a stream of Effects, using the current State to decide
 * whether to call the remote rules repository. Requests that take time start with a marker effect
 * such as LoadStarted or ApplyStarted. Their result or error then becomes exactly one more effect,
 * so failures come through as effects rather than stream errors. Rule submits and filter submits
 * also report success or failure to their analytics objects as a side step, before the result is
 * mapped. Most remote streams run through the shared schedulers provider.
 */
package ru.hh.applicant.feature.negotiation.auto_response.domain.mvi

import autoresponse.toJsonString
import io.reactivex.Observable
import io.reactivex.Single
import location.optional.Optional
import location.optional.toOptional
import ru.hh.applicant.feature.negotiation.auto_response.analytics.AutoResponseFiltersAnalytics
import ru.hh.applicant.feature.negotiation.auto_response.analytics.AutoResponseListAnalytics
import ru.hh.applicant.feature.negotiation.auto_response.data.remote.AutoResponseRemoteRepository
import ru.hh.applicant.feature.negotiation.auto_response.domain.model.AutoResponseModel
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseFeature.Action
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseFeature.Action.LoadResumes
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseFeature.Action.SetFilters
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseFeature.Effect
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseFeature.Effect.ApplyStarted
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseFeature.Effect.AutoResponsesLoaded
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseFeature.Effect.CountersLoaded
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseFeature.Effect.CountersLoading
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseFeature.Effect.Failed
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseFeature.Effect.FiltersApplyFailed
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseFeature.Effect.FiltersLoaded
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseFeature.Effect.FiltersSaved
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseFeature.Effect.LoadStarted
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseFeature.Effect.ResumeChecked
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseFeature.Effect.ResumeDeleteRequested
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseFeature.Effect.ResumeDeleted
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseFeature.Effect.ResumesLoaded
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseFeature.Effect.RulesChanged
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseFeature.State
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.rx.applyObservableSchedulers
import ru.hh.shared.core.rx.applySingleSchedulers
import ru.hh.shared.core.rx.observableOf
import toothpick.InjectConstructor

/**
 * Serves as the feature's actor: it takes the current State and an Action and returns the Effects
 * that result from them.
 */
@InjectConstructor
internal class AutoResponseActor(
  private val remoteRepository: AutoResponseRemoteRepository,
  private val schedulers: SchedulersProvider,
  private val listAnalytics: AutoResponseListAnalytics,
  private val filtersAnalytics: AutoResponseFiltersAnalytics,
) : Function2<State, Action, Observable<out Effect>> {

  /**
   * ToggleResume and Retry emit one effect at once with no repository call, and SetEnabled without
   * auth emits only Failed.
   */
  override fun invoke(state: State, wish: Action): Observable<out Effect> {
    return when (wish) {
      is Action.LoadResumes -> onResumeListUpdated(state, wish)
      is Action.Apply -> onReloadAutoResponses()
      is Action.Cancel -> onLoadCounters(state)
      is Action.ToggleResume -> observableOf(ResumeChecked(wish.resumeId, wish.checked))
      is Action.Reset -> onEnableAutoResponse(state)
      is Action.SetFilters -> onApplyFilters(state, wish)
      is Action.SetEnabled -> onReloadWish(wish.hasAuth)
      is Action.Retry -> observableOf(FiltersSaved())
    }
  }

  // Counters are loaded only for an enabled auto response
  private fun onLoadCounters(state: State): Observable<Effect> {
    // Wraps the enabled rule, or null, in an Optional so a missing or disabled rule becomes an
    // empty stream. An existing rule emits ResumeDeleted first, then CountersLoaded, or
    // CountersLoading if the counters request fails.
    return observableOf(state.autoResponse?.takeIf { it.isEnabled }.toOptional())
      .flatMap { autoResponse: Optional<AutoResponseModel?> ->
        autoResponse.orNull()?.let { model ->
          remoteRepository.getCounters(model.id)
            .map { CountersLoaded(it) as Effect }
            .toObservable()
            .onErrorReturn { CountersLoading() }
            .startWith(ResumeDeleted())
        } ?: Observable.empty()
      }
      .applyObservableSchedulers(schedulers)
  }

  /**
   * The hasAuth flag alone decides between reloading the rules and emitting Failed.
   */
  private fun onReloadWish(hasAuth: Boolean): Observable<Effect> =
    if (hasAuth) onReloadAutoResponses()
    else observableOf(Failed())

  /**
   * Emits ApplyStarted, then AutoResponsesLoaded with the fetched rules, or ResumeDeleteRequested
   * if the fetch fails.
   */
  private fun onReloadAutoResponses() = remoteRepository.getRules()
    .map { AutoResponsesLoaded(it) as Effect }
    .onErrorReturn { ResumeDeleteRequested() }
    .flatMapObservable { observableOf(it) }
    .startWith(ApplyStarted())
    .applyObservableSchedulers(schedulers)

  /**
   * Emits ResumesLoaded only when the incoming list differs from the one in state. Equal lists
   * give an empty stream, so re-sending the same resumes causes no state change.
   */
  private fun onResumeListUpdated(state: State, wish: LoadResumes): Observable<Effect> =
    Single.fromCallable { state.resumes != wish.resumes }
      .flatMapObservable { isNew -> if (isNew) observableOf(ResumesLoaded(wish.resumes) as Effect) else Observable.empty()}
      .applyObservableSchedulers(schedulers)

  private fun isEnabledError(autoResponse: AutoResponseModel?, error: Throwable): Effect =
    Effect.EnableChanged(!(autoResponse?.isEnabled ?: false))

  /**
   * Without a resume matching selectedResumeId nothing is sent and the stream is empty.
   */
  private fun onEnableAutoResponse(state: State): Observable<Effect> {
    val resume = state.resumes.find { it.id == state.selectedResumeId }
    val autoResponse = state.autoResponse

    if (resume == null) return Observable.empty()

    return when {
      // No rule yet creates one with the current filters. An existing rule is toggled: an enabled
      // rule is sent with isEnabled=false and null filters, and a disabled rule is sent with
      // isEnabled=true and the current filters.
      autoResponse == null -> remoteRepository.createRule(
        currentFilters = state.currentFilters,
        resume = resume
      )
      else -> (autoResponse.isEnabled)
        .let {
          // Here it holds the rule's old isEnabled value, so each argument below is its negation
          // or depends on it.
          remoteRepository.updateRule(
            id = autoResponse.id,
            isEnabled = !it,
            resume = resume,
            filters = if (!it) state.currentFilters else null
          )
        }
    }
      .withSubmitAnalytics(
        autoResponse = autoResponse,
        filtersJson = autoResponse?.filters?.toJsonString(),
        resumeId = resume.id
      )
      .map { newRule -> Effect.RulesChanged(
        autoResponse?.isEnabled != true,
        false,
        autoResponse?.id ?: newRule.id
      ) as Effect }
      .onErrorReturn { isEnabledError(autoResponse, it) }
      .applySingleSchedulers(schedulers)
      .toObservable()
      .startWith(LoadStarted())
  }

  /**
   * Attaches analytics before the map and onErrorReturn in onEnableAutoResponse, so the error
   * callback receives the real Throwable. Both callbacks pass the previous enabled flag and the
   * previous rule's filters JSON. Success adds the returned rule's id, while error adds the
   * previous rule's id.
   */
  private fun Single<AutoResponseModel>.withSubmitAnalytics(
    autoResponse: AutoResponseModel?,
    filtersJson: String?,
    resumeId: String?
  ) = doOnSuccess {
    listAnalytics.sendAutoResponseSubmitSuccess(
      autoResponse?.isEnabled,
      filtersJson,
      resumeId,
      it?.id
    )
  }
    .doOnError {
      listAnalytics.sendAutoResponseSubmitError(
        autoResponse?.isEnabled, filtersJson, resumeId, autoResponse?.id, it
      )
    }

  /**
   * Reports filter submits using the enabled flag and id of the rule as it was before the update.
   */
  private fun Single<AutoResponseModel>.withFiltersAnalytics(
    autoResponse: AutoResponseModel,
    filtersJson: String?
  ) = doOnSuccess { filtersAnalytics.sendFiltersSubmitSuccess(autoResponse.isEnabled, filtersJson, autoResponse.id) }
    .doOnError { filtersAnalytics.sendFiltersSubmitError(autoResponse.isEnabled, filtersJson, autoResponse.id, it) }

  /**
   * RulesChanged flags: the first is the new enabled state, true when there was no rule or it was
   * disabled. The id is the existing one, or the created rule's id. On error, a missing rule gives
   * EnableChanged(true) and an enabled rule gives EnableChanged(false).
   */
  private fun onApplyFilters(state: State, wish: SetFilters): Observable<Effect> {
    val autoResponse = state.autoResponse
    val resume = state.resumes.find { it.id == state.selectedResumeId }
    return when {
      // Filters equal to the saved rule's filters need no request, so the stream stays empty.
      resume == null || wish.filters == state.autoResponse?.filters -> Observable.empty()
      // Only an enabled rule is updated remotely: it stays enabled with the new filters. A failure
      // emits FiltersApplyFailed carrying the rejected filters.
      autoResponse != null && autoResponse.isEnabled -> remoteRepository.updateRule(
        id = autoResponse.id,
        isEnabled = true,
        resume = resume,
        filters = wish.filters
      )
        .withFiltersAnalytics(autoResponse, wish.filters.toJsonString())
        .map { RulesChanged(true, true, autoResponse.id) as Effect }
        .toObservable()
        .applyObservableSchedulers(schedulers)
        .onErrorReturn { FiltersApplyFailed(wish.filters) }
        .startWith(LoadStarted())
      else -> Observable.fromCallable<Effect> {
        // With no rule or a disabled one, no request is made, yet a submit success is still
        // reported. fromCallable delays this report until the stream is subscribed.
        filtersAnalytics.sendFiltersSubmitSuccess(
          autoResponse?.isEnabled, wish.filters.toJsonString(), autoResponse?.id
        )
        // Passes the chosen filters on as an effect, with no remote save in this branch.
        FiltersLoaded(wish.filters)
      }
    }
  }
}
