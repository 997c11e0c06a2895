/*
 * MVICore feature for the favorite list: wishes go to FavoriteActor, its effects pass through
 * FavoriteListReducer into FavoriteListState, and FavoriteNewsPublisher decides the news; the
 * state starts with no vacancies and no errors.
 */
package ru.hh.applicant.feature.favorite.domain.list

import com.badoo.mvicore.feature.ActorReducerFeature
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import toothpick.InjectConstructor

/**
 * The favorite list: holds the favorites it is given and removes one at the user's wish, telling
 * the outcome of each removal as news.
 */
@InjectConstructor
class FavoriteFeature(
    actor: FavoriteActor
) : ActorReducerFeature<FavoriteFeature.FavoriteFeatureWish, FavoriteFeature.FavoriteEffect, FavoriteFeature.FavoriteListState, FavoriteFeature.FavoriteNews>(
    initialState = FavoriteListState(),
    actor = actor,
    reducer = FavoriteListReducer,
    newsPublisher = FavoriteNewsPublisher
) {

    /**
     * vacanciesToShowError holds vacancy ids; the aggregator treats the list as editable only
     * while this set is empty.
     */
    data class FavoriteListState(
        val smallVacancies: List<SmallVacancy> = emptyList(),
        val vacanciesToShowError: Set<String> = emptySet()
    )

    sealed interface FavoriteFeatureWish {
        data class FavoriteListWish(val favorites: List<SmallVacancy>) : FavoriteFeatureWish
        /**
         * source carries the card's advContext, as the aggregator passes it.
         */
        data class RemoveFavoriteWish(val vacancyId: String, val source: String?) : FavoriteFeatureWish
    }

    sealed interface FavoriteEffect {
        data class FavoriteListLoaded(val smallVacancies: List<SmallVacancy>) : FavoriteEffect
    }

    sealed interface FavoriteNews {
        /**
         * The aggregator turns this into RemoveFavoriteFailure, and success news into an idle
         * event.
         */
        data class FavoriteErrorNews(val vacancyId: String, val throwable: Throwable) : FavoriteNews
        data class FavoriteSuccessNews(val vacancyId: String) : FavoriteNews
    }
}
