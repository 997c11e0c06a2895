/*
 * Caches the single BeldeLiaState result behind a StoreFeature keyed by Unit and reloads it when
 * the user's active status or country changes. The store's data source queries
 * BeldeLiaApiRepository only when the dependencies report a non-blank payment URL and
 * availability; otherwise it yields Unavailable directly. BootstrapperImpl merges the status and
 * country streams into load actions that the base store consumes. observeState, getCurrentResult
 * and reload all address the same Unit entry.
 */
package ru.hh.applicant.feature.hh_pro.info.domain.store

import androidx.compose.runtime.internal.StabilityInferred
import cache.ResumeSyncActions
import app.cache.CacheConfig
import io.reactivex.Observable
import io.reactivex.Single
import app.beldelia.model.BeldeLiaState
import resource.Resource
import ru.hh.applicant.feature.hh_pro.info.data.network.BeldeLiaApiRepository
import ru.hh.applicant.feature.hh_pro.info.facade.BeldeLiaInfoFeatureDependencies
import ru.hh.shared.core.data_source.region.CountryCodeSource
import ru.hh.shared.core.mvi_store.feature.StoreFeature
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * Holds one BeldeLiaState under the single Unit key (maxSize 1), so every observer shares that one
 * result.
 */
@InjectConstructor
@StabilityInferred(parameters = 1)
class BeldeLiaInfoStore(
    schedulersProvider: SchedulersProvider,
    beldeLiaApiRepository: BeldeLiaApiRepository,
    storeBootstrapper: BootstrapperImpl,
    deps: BeldeLiaInfoFeatureDependencies,
) : StoreFeature<Unit, BeldeLiaState>(
    schedulersProvider = schedulersProvider,
    // Requests the info only when a payment URL is set and the feature is available
    dataSource = { _ ->
        run {
            // Because && short-circuits, isAvailable is not called when the URL is null or blank.
            // For example, a blank URL with availability true still skips the network call and
            // produces Unavailable.
            if (!deps.getPaymentUrl().isNullOrBlank() && deps.isAvailable()) {
                beldeLiaApiRepository.getBeldeLiaInfo()
            } else {
                Single.just(BeldeLiaState.Unavailable)
            }
        }
    },
    config = CacheConfig(maxSize = 1),
    bootstrapper = storeBootstrapper,
) {
    fun observeState(): Observable<Resource<BeldeLiaState>> = observe(Unit)

    // Before any result is cached for Unit, callers get Success(Unavailable) rather than a loading
    // or empty state.
    fun getCurrentResult(): Resource<BeldeLiaState> {
        return state.results.getOrDefault(
            Unit,
            Resource.Success(BeldeLiaState.Unavailable),
        )
    }

    fun reload() {
        load(Unit, true)
    }

    @InjectConstructor
    @StabilityInferred(parameters = 0)
    class BootstrapperImpl(
        private val schedulersProvider: SchedulersProvider,
        private val deps: BeldeLiaInfoFeatureDependencies,
        private val countryCodeSource: CountryCodeSource,
    ) : () -> Observable<ResumeSyncActions<Unit, BeldeLiaState>> {

        /**
         * distinctUntilChanged lets only transitions through, so the emissions true, true, false,
         * true become load, none, load.
         */
        private fun observeAuth(): Observable<ResumeSyncActions<Unit, BeldeLiaState>> {
            return deps
                .observeBeldeLiaActive()
                .distinctUntilChanged()
                .observeOn(schedulersProvider.backgroundScheduler())
                .map { authorized ->
                    if (authorized) {
                        ResumeSyncActions.load(Unit, true)
                    } else {
                        ResumeSyncActions.none()
                    }
                }
        }

        /**
         * The code value itself is ignored, and each distinct new country code triggers a reload.
         */
        private fun observeCountryChanged(): Observable<ResumeSyncActions<Unit, BeldeLiaState>> {
            return countryCodeSource
                .observeCountryCode()
                .distinctUntilChanged()
                .observeOn(schedulersProvider.backgroundScheduler())
                .map { _ ->
                    ResumeSyncActions.load(Unit, true)
                }
        }

        /**
         * The switch to the main scheduler happens after the merge, so actions from both sources
         * reach the store on the main scheduler even though their mapping ran on the background
         * one.
         */
        override fun invoke(): Observable<ResumeSyncActions<Unit, BeldeLiaState>> {
            return Observable
                .mergeArray(
                    observeAuth(),
                    observeCountryChanged(),
                )
                .observeOn(schedulersProvider.mainScheduler())
        }
    }
}
