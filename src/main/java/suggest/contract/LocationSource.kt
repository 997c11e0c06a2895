package suggest.contract

import io.reactivex.Single
import location.Location2

interface LocationSource {

    /**
     * Emits exactly one Location2 or one error, then terminates.
     */
    fun getLocation(): Single<Location2>
}
