package resume.builder.view

import io.reactivex.Single
import location.Location
import ru.hh.shared.core.model.area.Area

/**
 * Both lookups return RxJava Singles, so each emits one value or an error.
 */
interface CurrentAreaProvider {

    /**
     * Gets current area.
     */
    fun getCurrentArea(): Single<Area>

    /**
     * Gets current user location.
     */
    fun getLocation(): Single<Location>
}
