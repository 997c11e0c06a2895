package applicantdeps

import io.reactivex.Completable

/**
 * The applicant's paid services as the app refreshes them.
 */
interface VeldeRaSource {

    /**
     * Drops the cached services and loads them again; completes when they are loaded.
     */
    fun observeVeldeRa(): Completable
}
