package ru.hh.applicant.feature.skills_verification.domain.mvi

import com.badoo.mvicore.feature.ActorReducerFeature
import com.badoo.mvicore.feature.beta.TrampolineFeatureScheduler
import app.career.CareerProfessionLinks
import io.reactivex.Observable
import ru.hh.applicant.feature.skills_verification.domain.model.QuizResult
import ru.hh.applicant.feature.skills_verification.facade.DalleNorDeps
import toothpick.InjectConstructor

/**
 * The applicant's skills quiz: while the host reports a verification pending, a quiz is in
 * progress; when it stops being pending on a Refresh, the quiz is over and its recommended
 * verifications are announced, so the methods and skills load again. Its result's buttons close
 * the quiz or open the method's course or the career's courses.
 */
@InjectConstructor
class DalleNorQuizFeature(
    deps: DalleNorDeps,
) : ActorReducerFeature<DalleNorQuizFeature.Wish, DalleNorQuizFeature.Effect, DalleNorQuizFeature.State, DalleNorQuizFeature.News>(
    initialState = State(),
    actor = { state, wish ->
        when (wish) {
            Wish.Refresh -> {
                val pending = deps.hasPendingVerification()
                val inProgress = state.activeQuiz?.isInProgress == true
                when {
                    pending && !inProgress -> Observable.just(Effect.QuizStarted)
                    !pending && inProgress -> Observable.just(Effect.QuizFinished)
                    else -> Observable.empty()
                }
            }
            Wish.Close -> Observable.empty<Effect>().also { deps.closeScreen() }
            Wish.OpenCourses -> Observable.empty<Effect>().also {
                state.result?.quizResult?.courseUrl?.let(deps::openCourse)
            }
            Wish.OpenCareerProfessionCourses, Wish.OpenCareerSkillCourses -> Observable.empty<Effect>().also {
                state.result?.links?.coursesUrl?.let(deps::openUrl)
            }
        }
    },
    reducer = { state, effect ->
        when (effect) {
            Effect.QuizStarted -> state.copy(activeQuiz = ActiveQuiz(isInProgress = true))
            Effect.QuizFinished -> state.copy(activeQuiz = null)
        }
    },
    newsPublisher = { _, effect, _ ->
        if (effect == Effect.QuizFinished) News.RecommendedVerifications else null
    },
    featureScheduler = TrampolineFeatureScheduler,
) {

    sealed interface Wish {
        data object Refresh : Wish
        data object Close : Wish
        data object OpenCourses : Wish
        data object OpenCareerProfessionCourses : Wish
        data object OpenCareerSkillCourses : Wish
    }

    sealed interface Effect {
        data object QuizStarted : Effect
        data object QuizFinished : Effect
    }

    sealed interface News {
        data object RecommendedVerifications : News
    }

    data class State(val activeQuiz: ActiveQuiz? = null, val result: Result? = null)

    /**
     * A finished quiz's result with the career links of the applicant's profession.
     */
    data class Result(val quizResult: QuizResult?, val links: CareerProfessionLinks?)

    data class ActiveQuiz(val isInProgress: Boolean)
}
