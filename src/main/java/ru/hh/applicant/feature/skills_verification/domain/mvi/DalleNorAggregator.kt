/*
 * Merges a paged list of verification methods, a list of verifiable skills and the quiz state into
 * one Resource of State, and turns screen wishes into wishes for the pagination and skills
 * features. combineLatest emits nothing until each of the three sources has emitted at least once.
 * The bindings made in init carry control between features: skill-count changes refresh the quiz,
 * RecommendedVerifications news resets paging and refreshes skills, and auth changes reload or
 * clear. Screen news comes only from the pagination feature.
 */
package ru.hh.applicant.feature.skills_verification.domain.mvi

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import com.badoo.binder.using
import io.reactivex.Observable
import resource.Resource
import ru.hh.applicant.core.model.skills_verification.VerificationMethod
import ru.hh.applicant.feature.skills_verification.facade.DalleNorDeps
import ru.hh.shared.core.model.skills_verification.VerifiableSkill
import ru.hh.shared.core.mvi.BaseAggregator
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationNews
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationWish
import ru.hh.shared.core.mvi_pagination.mvi.element.toLce
import toothpick.InjectConstructor

@InjectConstructor
class DalleNorAggregator(
  private val deps: DalleNorDeps,
  private val skillsFeature: VerifiableSkillsFeature,
  private val quizFeature: DalleNorQuizFeature,
  private val methodsPaginationFeature: DalleNorMethodsPaginationFeature
) :
  BaseAggregator<DalleNorAggregator.Wish, Resource<DalleNorAggregator.State>, PaginationNews>() {

  override val stateObservable: Observable<Resource<State>> = Observable.combineLatest(
    methodsPaginationFeature.observeState(),
    skillsFeature.wrap(),
    quizFeature.wrap()) { paginationState, verification, quiz ->

    combineStates(paginationState, verification, quiz)
  }

  override val newsObservable: Observable<PaginationNews> = methodsPaginationFeature.newsObservable()

  init {
    // The count value is ignored; every emission first asks deps to reload, then sends Refresh to
    // the quiz.
    binder.bind((deps.observeSkillsCount() to quizFeature) using { _: Int ->
      deps.requestReload()
      DalleNorQuizFeature.Wish.Refresh
    })

    // Only RecommendedVerifications becomes a Reset; every other news maps to null.
    binder.bind((quizFeature.news to methodsPaginationFeature) using ::toRecommendedVerificationWish)

    binder.bind((quizFeature.news to skillsFeature) using ::toSkillsFeatureWish)

    // The verifications load once the applicant is signed in, and are dropped when they sign out.
    binder.bind((deps.observeAuthState() to this) using { isAuthorized: Boolean ->
      if (isAuthorized) Wish.ReloadVerifications() else Wish.Clear
    })

  }

  // While a quiz is in progress the combined state stays in loading
  private fun combineStates(
    paginationState: Resource<List<VerificationMethod>>,
    verifiableSkillsState: Resource<List<VerifiableSkill>>,
    dalleNorQuizFeature: DalleNorQuizFeature.State): Resource<State> {
    // A null activeQuiz, or one not in progress, falls through to combining.
    return if (dalleNorQuizFeature.activeQuiz?.isInProgress == true) {
      Resource.Loading()
    } else {
      // The State constructor receives the pagination list first and the skills list second,
      // matching its parameter order.
      Resource.combine(paginationState, verifiableSkillsState, ::State)
    }
  }

  private fun toSkillsFeatureWish(news: DalleNorQuizFeature.News): VerifiableSkillsFeature.Wish? {
    return when (news) {
      is DalleNorQuizFeature.News.RecommendedVerifications -> VerifiableSkillsFeature.Wish.Refresh
      else -> null
    }
  }

  private fun toRecommendedVerificationWish(news: DalleNorQuizFeature.News): PaginationWish<VerificationMethod, String>? {
    return when (news) {
      is DalleNorQuizFeature.News.RecommendedVerifications -> PaginationWish.Reset()
      else -> null
    }
  }

  override fun accept(wish: Wish) {
    when (wish) {
      is Wish.ReloadVerifications -> {
        // The default withVisualIndication of false, which the auth binding uses, sends Refresh;
        // true sends Reload.
        methodsPaginationFeature.accept(if (wish.withVisualIndication) PaginationWish.Reload() else PaginationWish.Refresh())
        skillsFeature.accept(VerifiableSkillsFeature.Wish.Refresh)
      }
      is Wish.LoadNextPage -> methodsPaginationFeature.accept(PaginationWish.LoadNextPage())
      is Wish.Clear -> methodsPaginationFeature.accept(PaginationWish.Reset())
    }
  }

  /**
   * Runs the same combining logic on the current states instead of streams, with toLce bringing
   * the pagination state into the Resource shape.
   */
  fun getCombinedState(): Resource<State> = combineStates(
    paginationState = methodsPaginationFeature.state.toLce(),
    verifiableSkillsState = skillsFeature.state,
    dalleNorQuizFeature = quizFeature.state)

  fun observeMethodsListState(): Observable<MethodsListState> =
    methodsPaginationFeature.wrap()
      .map { MethodsListState(paginationState = it) }

  sealed interface Wish {
    /**
     * The default of false gives a reload without visual indication.
     */
    data class ReloadVerifications(val withVisualIndication: Boolean = false) : Wish
    data object LoadNextPage : Wish
    data object Clear : Wish
  }

  data class State(val verificationMethods: List<VerificationMethod>, val verifiableSkills: List<VerifiableSkill>)
  data class MethodsListState(val paginationState: PaginationState<VerificationMethod, String, Unit>)
}
