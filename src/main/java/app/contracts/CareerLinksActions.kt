/*
 * Declares loading of career profession links for a resume id, where the result may be null. It
 * also declares view and click tracking that share one analytics parameter type.
 */
package app.contracts

import app.career.CareerProfessionLinks
import io.reactivex.Single
import ru.hh.applicant.core.model.career.CareerLinksAnalyticsParams

/**
 * Контракт действий для работы с карьерными ссылками
 */
interface CareerLinksActions {
    fun loadCareerLinks(resumeId: String): Single<CareerProfessionLinks?>
    fun trackLinkView(params: CareerLinksAnalyticsParams)
    fun trackLinkClick(params: CareerLinksAnalyticsParams)
    fun isAvailable(): Boolean
}
