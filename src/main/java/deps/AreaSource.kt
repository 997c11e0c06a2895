package deps

import io.reactivex.Single

/**
 * The applicant's regions, as the employer page asks them: the one the device is in (empty when not known).
 */
interface AreaSource {
    fun getCurrentAreaId(): Single<String>
}
