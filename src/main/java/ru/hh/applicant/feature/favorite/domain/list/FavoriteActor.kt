/*
 * Turns FavoriteFeature wishes into effects. A list wish passes its favorites straight through as
 * FavoriteListLoaded. A remove wish checks connectivity first and then asks FavoriteRepository to
 * unmark the vacancy, reporting progress through start, success and error effects keyed by vacancy
 * id.
 */
package ru.hh.applicant.feature.favorite.domain.list

import state.check.StateCheck
import io.reactivex.Observable
import java.io.IOException
import ru.hh.applicant.core.model.hhtm.HhtmLabelConst
import ru.hh.applicant.feature.favorite.data.FavoriteRepository
import ru.hh.applicant.feature.favorite.domain.list.FavoriteFeature.FavoriteEffect
import ru.hh.applicant.feature.favorite.domain.list.FavoriteFeature.FavoriteEffect.FavoriteListLoaded
import ru.hh.applicant.feature.favorite.domain.list.FavoriteFeature.FavoriteFeatureWish.FavoriteListWish
import ru.hh.applicant.feature.favorite.domain.list.FavoriteFeature.FavoriteFeatureWish.RemoveFavoriteWish
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.rx.applySchedulers
import toothpick.InjectConstructor

@InjectConstructor
class FavoriteActor(
    private val connectionSource: StateCheck,
    private val schedulers: SchedulersProvider,
    private val favoriteRepository: FavoriteRepository,
) : (FavoriteFeature.FavoriteListState, FavoriteFeature.FavoriteFeatureWish) -> Observable<out FavoriteEffect> {

    /**
     * The list wish does no I/O and ignores state: it only echoes the favorites carried by the
     * wish.
     */
    override fun invoke(state: FavoriteFeature.FavoriteListState, wish: FavoriteFeature.FavoriteFeatureWish): Observable<out FavoriteEffect> = when (wish) {
        is FavoriteListWish -> Observable.just(FavoriteListLoaded(wish.favorites))
        is RemoveFavoriteWish -> removeFavorite(wish)
    }

    /**
     * fromCallable runs the connectivity check at subscription time, so every subscription checks
     * again. When offline, the only effect is an error carrying NoInternetConnectionException, the
     * repository is never called, and no start effect comes before it.
     */
    private fun removeFavorite(wish: RemoveFavoriteWish): Observable<FavoriteEffect> {
        return Observable
            .fromCallable(::checkConnection)
            .flatMap { isOnline ->
                when {
                    // The start effect is emitted before the request. A repository failure becomes
                    // an error effect in place of the success one instead of ending the stream.
                    isOnline -> favoriteRepository.setFavorite(wish.vacancyId, false, HhtmLabelConst.favoriteListLabel(), wish.source)
                        .toObservable<FavoriteEffect>()
                        .startWith(FavoriteStartEffect(wish.vacancyId))
                        .concatWith(Observable.just(FavoriteSuccessEffect(wish.vacancyId)))
                        .onErrorReturn { error -> FavoriteErrorEffect(wish.vacancyId, error) }
                    else -> Observable.just(FavoriteErrorEffect(wish.vacancyId, NoInternetConnectionException(IOException("No connection"))))
                }
            }.applySchedulers(schedulers)
    }

    /**
     * Reads StateCheck.isAvailable at the moment of the call, and its result picks the online or
     * offline branch.
     */
    private fun checkConnection(): Boolean = connectionSource.isAvailable()
}
