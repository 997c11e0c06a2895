/*
 * Keeps a resume's list of recommended key skills as an MVICore feature. The actor turns each wish
 * into effects, mostly through repository calls that run on a background scheduler and are
 * delivered on the main one. The reducer folds those effects into State, and the news publisher
 * turns a reload failure into a one-off event. While the list is still Empty, either wish runs the
 * initial load instead; once it is a Failure, every wish is ignored. A toggle stored at initial
 * load picks between fetching more skills on reload and paging through those already loaded.
 */
package ru.hh.applicant.feature.resume.key_skills.domain.recommended_key_skills.mvi

import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ActorReducerFeature
import featuretoggle.isNewSkillsRecLogicToggleEnabled
import io.reactivex.Observable
import kotlin.math.min
import resource.Resource
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.feature.resume.key_skills.data.recommended_key_skills.repository.BeltaVexRepository
import ru.hh.applicant.feature.resume.key_skills.domain.recommended_key_skills.model.BeltaVexInitException
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.rx.observableOf
import toothpick.InjectConstructor
import utils.isContain

@InjectConstructor
internal class BeltaVexFeature(
  actor: ActorImpl,
  reducer: ReducerImpl,
  newsPublisher: NewsPublisherImpl,
) : ActorReducerFeature<BeltaVexFeature.Wish, BeltaVexFeature.Effect, BeltaVexFeature.State, BeltaVexFeature.News>(
  initialState = State(),
  actor = actor,
  reducer = reducer,
  newsPublisher = newsPublisher
) {

  companion object {
    /**
     * Request size under the new logic; the reducer then shows these skills in pages of
     * RECOMMENDED_KEY_SKILLS_INITIAL_LIMIT_MAIN.
     */
    private const val RECOMMENDED_KEY_SKILLS_LIMIT = 50
    /**
     * Page size of the shown window. It is also the request size under the old logic and the step
     * by which each old-logic reload grows the request.
     */
    private const val RECOMMENDED_KEY_SKILLS_INITIAL_LIMIT_MAIN = 10
    private const val FIRST_SKILL_INDEX = 0
  }

  sealed class Wish {
    /**
     * fromRecommended only matters under the old logic, where it makes the reducer append new
     * results to the current list instead of replacing it.
     */
    data class UpdateBeltaVex(val resumeKeySkills: List<String>, val fromRecommended: Boolean) : Wish()
    data class Reload(val resumeKeySkills: List<String>) : Wish()
  }

  sealed class Effect {
    data object InitialLoadingStart : Effect()
    data class InitialLoadingSuccess(
      val beltaVex: List<String>,
      val resumeKeySkills: List<String>,
      val isNewSkillsRecLogicEnabled: Boolean,
    ) : Effect()

    /**
     * Also emitted with the default exception when the initial response is an empty list.
     */
    data class InitialLoadingError(val error: Throwable = BeltaVexInitException()) : Effect()

    data class LoadingStart(val resumeKeySkills: List<String>) : Effect()
    data class LoadingSuccess(
      val beltaVex: List<String>,
      val resumeKeySkills: List<String>,
      val fromRecommended: Boolean,
    ) : Effect()

    data object LoadingError : Effect()

    data object ReloadingStart : Effect()
    data class ReloadingSuccess(val beltaVex: List<String>) : Effect()

    /**
     * The actor passes the caught throwable here, which is what makes the news publisher emit
     * ReloadError.
     */
    data class ReloadingError(val error: Throwable? = null) : Effect()
  }

  /**
   * Under the old logic, shownReloadedKeySkills holds the whole last server response, so a reload
   * can hide skills already offered. The two index fields bound the shown page of beltaVex, with
   * the end capped at the list size.
   */
  data class State(
    val beltaVex: Resource<List<String>> = Resource.Empty,
    val shownReloadedKeySkills: List<String> = listOf(),
    val isNewSkillsRecLogicEnabled: Boolean = false,
    val showRecSkillsFromIndex: Int = 0,
    val showRecSkillsToIndex: Int = RECOMMENDED_KEY_SKILLS_INITIAL_LIMIT_MAIN,
  )

  sealed interface News {
    data class ReloadError(val error: Throwable) : News
  }

  @InjectConstructor
  class ActorImpl(
    private val repository: BeltaVexRepository,
    private val schedulersProvider: SchedulersProvider,
    private val fullResumeInfo: FullResumeInfo
  ) : Actor<State, Wish, Effect> {

    /**
     * Resource.Loading falls into the else branches, so an update or reload runs even while the
     * initial load is still in flight.
     */
    override fun invoke(state: State, wish: Wish): Observable<out Effect> = when (wish) {
      is Wish.UpdateBeltaVex -> when (state.beltaVex) {
        is Resource.Failure -> Observable.empty()
        is Resource.Empty -> initBeltaVex()
        else -> updateBeltaVex(state, wish)
      }

      is Wish.Reload -> when (state.beltaVex) {
        is Resource.Failure -> Observable.empty()
        is Resource.Empty -> initBeltaVex()
        else -> reloadBeltaVex(state, wish)
      }
    }

    private fun initBeltaVex(): Observable<out Effect> {
      // The toggle is read only here; later requests use the value that InitialLoadingSuccess
      // saved in state, and state never returns to Empty, so later toggle changes do not affect
      // this instance.
      val isNewSkillsRecLogicEnabled = isNewSkillsRecLogicToggleEnabled()

      return repository
        .getBeltaVex(fullResumeInfo.skillSet, getRecommendedLimit(isNewSkillsRecLogicEnabled), fullResumeInfo.id)
        .map {
          // An empty answer counts as a failed initial load, which puts the feature into Failure;
          // after that the actor ignores every wish.
          if (it.isEmpty()) {
            Effect.InitialLoadingError()
          } else {
            Effect.InitialLoadingSuccess(it, fullResumeInfo.skillSet, isNewSkillsRecLogicEnabled)
          }
        }
        .toObservable()
        .startWith(Effect.InitialLoadingStart)
        .onErrorReturn(Effect::InitialLoadingError)
        .subscribeOn(schedulersProvider.backgroundScheduler())
        .observeOn(schedulersProvider.mainScheduler())
    }

    /**
     * Uses the resume skills carried by the wish rather than stored ones. The LoadingStart emitted
     * first lets the reducer drop those skills from the list before the response arrives.
     */
    private fun updateBeltaVex(state: State, wish: Wish.UpdateBeltaVex): Observable<out Effect> =
      repository
        .getBeltaVex(
          resumeKeySkills = wish.resumeKeySkills,
          limit = getRecommendedLimit(state.isNewSkillsRecLogicEnabled),
          resumeId = fullResumeInfo.id
        )
        .map<Effect> {
          Effect.LoadingSuccess(
            beltaVex = it,
            resumeKeySkills = wish.resumeKeySkills,
            fromRecommended = wish.fromRecommended
          )
        }
        .toObservable()
        .startWith(Effect.LoadingStart(wish.resumeKeySkills))
        .onErrorReturn { Effect.LoadingError }
        .subscribeOn(schedulersProvider.backgroundScheduler())
        .observeOn(schedulersProvider.mainScheduler())

    private fun reloadBeltaVex(state: State, wish: Wish.Reload): Observable<out Effect> {
      // With the new logic the reducer pages through the already loaded skills, no request is made
      if (state.isNewSkillsRecLogicEnabled) {
        // The list in this effect is the resume skills, not recommendations;
        // reduceReloadingSuccess does not read it under this logic.
        return observableOf(Effect.ReloadingSuccess(wish.resumeKeySkills))
      }

      // Asks for one more page than has been offered so far: with 10 skills already shown the
      // limit is 20, and the reducer then shows only the skills that were not among those 10.
      return repository
        .getBeltaVex(
          resumeKeySkills = wish.resumeKeySkills,
          limit = state.shownReloadedKeySkills.size + RECOMMENDED_KEY_SKILLS_INITIAL_LIMIT_MAIN,
          resumeId = fullResumeInfo.id
        )
        .map<Effect>(Effect::ReloadingSuccess)
        .toObservable()
        .startWith(Effect.ReloadingStart)
        .onErrorReturn(Effect::ReloadingError)
        .subscribeOn(schedulersProvider.backgroundScheduler())
        .observeOn(schedulersProvider.mainScheduler())
    }

    /**
     * 50 under the new logic, so the reducer has pages to cycle through; otherwise a single page
     * of 10.
     */
    private fun getRecommendedLimit(isNewSkillsRecLogicEnabled: Boolean): Int {
      return if (isNewSkillsRecLogicEnabled) {
        RECOMMENDED_KEY_SKILLS_LIMIT
      } else {
        RECOMMENDED_KEY_SKILLS_INITIAL_LIMIT_MAIN
      }
    }
  }

  @InjectConstructor
  class ReducerImpl : Reducer<State, Effect> {
    /**
     * InitialLoadingError builds a fresh State, so every other field returns to its default along
     * with the Failure.
     */
    override fun invoke(state: State, effect: Effect): State = when (effect) {
      is Effect.InitialLoadingStart -> state.copy(beltaVex = Resource.Loading())
      is Effect.InitialLoadingSuccess -> reduceInitialSuccess(state, effect)
      is Effect.InitialLoadingError -> State(Resource.Failure(effect.error))
      is Effect.LoadingStart -> reduceLoadingStart(state, effect)
      is Effect.LoadingSuccess -> reduceLoadingSuccess(state, effect)
      is Effect.LoadingError -> reduceLoadingError(state)
      is Effect.ReloadingStart -> reduceReloadingStart(state)
      is Effect.ReloadingSuccess -> reduceReloadingSuccess(state, effect)
      is Effect.ReloadingError -> reduceReloadingError(state)
    }

    /**
     * The first page shows up to ten skills: a 50-item response gives indices 0 to 10, and a
     * 7-item one gives 0 to 7.
     */
    private fun reduceInitialSuccess(state: State, effect: Effect.InitialLoadingSuccess): State = state.copy(
      beltaVex = Resource.Success(effect.beltaVex),
      shownReloadedKeySkills = effect.beltaVex,
      isNewSkillsRecLogicEnabled = effect.isNewSkillsRecLogicEnabled,
      showRecSkillsFromIndex = FIRST_SKILL_INDEX,
      showRecSkillsToIndex = min(RECOMMENDED_KEY_SKILLS_INITIAL_LIMIT_MAIN, effect.beltaVex.size)
    )

    private fun reduceLoadingStart(state: State, effect: Effect.LoadingStart): State {
      val beltaVex = state.beltaVex
      return if (beltaVex is Resource.Success) {
        // Drops recommendations the resume now contains and flags a refresh before the response
        // arrives. For example, with 10 shown and one added to the resume, 9 remain and the end
        // index shrinks from 10 to 9.
        val updatedKeySkills = beltaVex.value.filter { !effect.resumeKeySkills.isContain(it) }
        state.copy(
          beltaVex = Resource.Success(value = updatedKeySkills, isRefresh = true),
          showRecSkillsToIndex = min(state.showRecSkillsToIndex, updatedKeySkills.size)
        )
      } else {
        state
      }
    }

    private fun reduceLoadingSuccess(state: State, effect: Effect.LoadingSuccess): State {
      // The resulting list becomes both the shown list and the exclusion base for old-logic
      // reloads, and the window returns to the first page.
      val updatedKeySkills = getUpdatedKeySkillsForLoadingSuccess(state, effect)
      return state.copy(
        beltaVex = Resource.Success(value = updatedKeySkills, isRefresh = false),
        shownReloadedKeySkills = updatedKeySkills,
        showRecSkillsFromIndex = FIRST_SKILL_INDEX,
        showRecSkillsToIndex = min(RECOMMENDED_KEY_SKILLS_INITIAL_LIMIT_MAIN, updatedKeySkills.size)
      )
    }

    private fun reduceLoadingError(state: State): State {
      val beltaVex = state.beltaVex
      // A failed update keeps the loaded skills; only the refresh flag set by LoadingStart is
      // cleared.
      if (beltaVex !is Resource.Success) {
        return state
      }

      return state.copy(beltaVex = Resource.Success(value = beltaVex.value, isRefresh = false))
    }

    /**
     * Under the new logic a reload makes no request, so there is no refresh to flag.
     */
    private fun reduceReloadingStart(state: State): State {
      val beltaVex = state.beltaVex
      if (state.isNewSkillsRecLogicEnabled || (beltaVex !is Resource.Success)) {
        return state
      }

      return state.copy(
        beltaVex = Resource.Success(value = beltaVex.value, isRefresh = true)
      )
    }

    private fun reduceReloadingSuccess(state: State, effect: Effect.ReloadingSuccess): State {
      val beltaVex = state.beltaVex
      if (beltaVex !is Resource.Success) {
        return state
      }

      if (state.isNewSkillsRecLogicEnabled) {
        // Move to the next page of loaded skills, starting over after the last one
        var newFromIndex = state.showRecSkillsFromIndex + RECOMMENDED_KEY_SKILLS_INITIAL_LIMIT_MAIN
        // With 25 skills, successive reloads show 10 to 20, then 20 to 25; the next start of 30
        // exceeds the last index 24 and wraps to 0, giving 0 to 10.
        if (newFromIndex > beltaVex.value.lastIndex) {
          newFromIndex = FIRST_SKILL_INDEX
        }

        return state.copy(
          showRecSkillsFromIndex = newFromIndex,
          showRecSkillsToIndex = min(newFromIndex + RECOMMENDED_KEY_SKILLS_INITIAL_LIMIT_MAIN, beltaVex.value.size)
        )
      } else {
        // Shows only skills the previous response lacked, then stores the whole new response so
        // the next reload skips these too. If a new 20 contains the previous 10, the other 10 are
        // shown.
        val updatedKeySkills = effect.beltaVex.filter { !state.shownReloadedKeySkills.isContain(it) }
        return state.copy(
          beltaVex = Resource.Success(value = updatedKeySkills, isRefresh = false),
          shownReloadedKeySkills = effect.beltaVex
        )
      }
    }

    /**
     * Under the old logic this only clears the refresh flag set by ReloadingStart; the error
     * itself reaches the view through News.
     */
    private fun reduceReloadingError(state: State): State {
      val beltaVex = state.beltaVex
      if (state.isNewSkillsRecLogicEnabled || (beltaVex !is Resource.Success)) {
        return state
      }

      return state.copy(beltaVex = Resource.Success(value = beltaVex.value, isRefresh = false))
    }

    /**
     * Under the old logic, an update from a recommendation merges lists. The current list, already
     * filtered by LoadingStart, keeps its order and new skills are appended, so [A, B] plus a
     * response [B, C] gives [A, B, C]. Every other case replaces the list with the response.
     */
    private fun getUpdatedKeySkillsForLoadingSuccess(state: State, effect: Effect.LoadingSuccess): List<String> {
      val beltaVex = state.beltaVex
      return when {
        state.isNewSkillsRecLogicEnabled -> effect.beltaVex
        beltaVex !is Resource.Success -> effect.beltaVex
        !effect.fromRecommended -> effect.beltaVex
        else -> beltaVex.value + effect.beltaVex.filter { !beltaVex.value.isContain(it) }
      }
    }
  }

  @InjectConstructor
  class NewsPublisherImpl : NewsPublisher<Wish, Effect, State, News> {
    override fun invoke(action: Wish, effect: Effect, state: State): News? =
      if (effect is Effect.ReloadingError && effect.error != null) {
        News.ReloadError(effect.error)
      } else {
        null
      }
  }
}
