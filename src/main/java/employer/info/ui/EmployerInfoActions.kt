/*
 * Declares the callbacks the employer info screen fires on user actions, on top of ViewActions.
 */
package employer.info.ui

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.employers_badges.EmployerBadgeCardType

@Immutable
interface EmployerInfoActions : ViewActions {
    fun onBackClick()
    fun onRetryClick()
    fun onShowVacanciesClick()
    fun onWantToWorkClick()
    fun onReviewsClick()
    fun onShareClick()
    fun onRefresh()
    /**
     * Badge handlers receive the card type, so one callback serves every badge card.
     */
    fun onBadgeClick(type: EmployerBadgeCardType)
    fun onAutoSearchClick()
    fun onSiteOpen(site: String)
    fun onBadgeInfoClick(type: EmployerBadgeCardType)
    fun onLogoClick()
    fun onWebsiteClick()
    fun onSiteCopy(site: String)
}
