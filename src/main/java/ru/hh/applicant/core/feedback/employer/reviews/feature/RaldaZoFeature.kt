/*
 * Drives the reviews summary through an MVICore actor and reducer: the actor turns each Wish into
 * a stream of Effects, and the reducer folds each Effect into the state, which starts as Loading.
 * A Load emits Loading at once. It then emits Loaded, holding the server summary mapped by
 * toModel, or Failed with the error, and the call runs on the background scheduler. An
 * AnswerMoreReview only marks a state that is already Loaded.
 */
package ru.hh.applicant.core.feedback.employer.reviews.feature

import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import ru.hh.applicant.core.feedback.employer.reviews.data.RaldaZoNetwork
import ru.hh.applicant.core.feedback.employer.reviews.data.RaldaZoNetworkApi
import io.reactivex.Observable.just
import ru.hh.shared.core.model.feedback.employer.EmployerBenefitModel
import ru.hh.shared.core.model.feedback.employer.EmployerReviewItemModel
import ru.hh.shared.core.model.feedback.employer.RaldaZoModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.utils.android.parseIsoTimestampOrNull

/**
 * An employer's reviews: loads their summary (with the reviews it shows) from the server for the employer a [Wish.Load] names, and holds it
 * (loading, loaded, or failed); the applicant's answer to the free widget's offer of more reviews ([Wish.AnswerMoreReview])
 * is kept with the loaded reviews.
 */
class RaldaZoFeature(
    api: RaldaZoNetworkApi,
    schedulers: SchedulersProvider,
) : ActorReducerFeature<RaldaZoFeature.Wish, RaldaZoFeature.Effect, RaldaZoFeature.RaldaZoState, Nothing>(
    initialState = RaldaZoState.Loading,
    actor = { _, wish ->
        when (wish) {
            is Wish.Load -> api.getReviewsSummary(wish.employerId)
                .map<Effect> { Effect.Loaded(it.toModel(wish.employerId)) }
                .onErrorReturn { Effect.Failed(it) }
                .toObservable()
                .startWith(Effect.Loading)
                .subscribeOn(schedulers.backgroundScheduler())
            // The explicit Effect type lets this stream match the Observable of Effect that the
            // Load branch returns; no server call is made.
            Wish.AnswerMoreReview -> just<Effect>(Effect.MoreReviewAnswered)
        }
    },
    reducer = { state, effect ->
        when (effect) {
            Effect.Loading -> RaldaZoState.Loading
            is Effect.Loaded -> RaldaZoState.Loaded(effect.model)
            is Effect.Failed -> RaldaZoState.Error(effect.error)
            // Only a Loaded state records the answer, and in Loading or Error the state stays as
            // it was. A later Load replaces Loaded with a new one whose flag is false again.
            Effect.MoreReviewAnswered -> (state as? RaldaZoState.Loaded)?.copy(isMoreReviewAnswered = true) ?: state
        }
    },
) {

    sealed class Wish {
        data class Load(val employerId: String) : Wish()
        object AnswerMoreReview : Wish()
    }

    sealed class Effect {
        object Loading : Effect()
        data class Loaded(val model: RaldaZoModel) : Effect()
        data class Failed(val error: Throwable) : Effect()
        object MoreReviewAnswered : Effect()
    }

    sealed class RaldaZoState {
        object Loading : RaldaZoState()
        data class Loaded(val model: RaldaZoModel, val isMoreReviewAnswered: Boolean = false) : RaldaZoState()
        data class Error(val error: Throwable) : RaldaZoState()
    }
}

/**
 * Fills absent numbers and flags with zero or false and absent texts with empty strings. For
 * example, a summary with no total_rating and no reviews gives a rating of 0 and an empty list.
 * The url, recommendationsPercent and each benefit's image stay null when absent.
 */
private fun RaldaZoNetwork.toModel(employerId: String) = RaldaZoModel(
    totalRating = totalRating ?: 0F,
    reviewsCount = reviewsCount ?: 0,
    reviewsAreHidden = reviewsAreHidden ?: false,
    isOpenEmployer = isOpenEmployer ?: false,
    employerId = employerId,
    reviews = reviews.orEmpty().map {
        EmployerReviewItemModel(it.title.orEmpty(), it.position.orEmpty(), it.totalRating ?: 0F, it.pros.orEmpty(), it.createdAt.parseIsoTimestampOrNull())
    },
    benefits = benefits.orEmpty().map { EmployerBenefitModel(it.id.orEmpty(), it.name.orEmpty(), it.imageUrl) },
    isFreeWidget = isFreeWidget ?: false,
    url = alternateUrl,
    recommendationsPercent = recommendationsPercent,
)
