package suggest.contract

import io.reactivex.Single
import location.Location

interface LocationSource {

    /**
     * Emits exactly one Location or one error, then terminates.
     */
    fun getLocation(): Single<Location>
}
