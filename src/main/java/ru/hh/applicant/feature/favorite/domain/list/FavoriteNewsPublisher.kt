/*
 * Turns favorite effects into one-off news: an error becomes FavoriteErrorNews with the vacancy id
 * and throwable, a success becomes FavoriteSuccessNews. Any other effect, such as a start or a
 * loaded list, returns null and publishes nothing; the result depends only on the effect.
 */
package ru.hh.applicant.feature.favorite.domain.list

import ru.hh.applicant.feature.favorite.domain.list.FavoriteFeature.FavoriteEffect
import ru.hh.applicant.feature.favorite.domain.list.FavoriteFeature.FavoriteFeatureWish
import ru.hh.applicant.feature.favorite.domain.list.FavoriteFeature.FavoriteListState
import ru.hh.applicant.feature.favorite.domain.list.FavoriteFeature.FavoriteNews

internal object FavoriteNewsPublisher : (FavoriteFeatureWish, FavoriteEffect, FavoriteListState) -> FavoriteNews? {

    override fun invoke(wish: FavoriteFeatureWish, effect: FavoriteEffect, state: FavoriteListState): FavoriteNews? {
        return when (effect) {
            is FavoriteErrorEffect -> FavoriteNews.FavoriteErrorNews(effect.vacancyId, effect.throwable)
            is FavoriteSuccessEffect -> FavoriteNews.FavoriteSuccessNews(effect.vacancyId)
            else -> null
        }
    }
}
