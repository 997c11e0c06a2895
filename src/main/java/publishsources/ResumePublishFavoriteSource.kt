package publishsources

import io.reactivex.Completable
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel

/**
 * Puts a vacancy suitable for the published resume into the favorites ([isFavorite]) or takes it
 * out of them.
 */
interface ResumePublishFavoriteSource {

    fun setFavorite(vacancyId: String, isFavorite: Boolean, hhtmLabel: HhtmLabel, advContext: String?): Completable
}
