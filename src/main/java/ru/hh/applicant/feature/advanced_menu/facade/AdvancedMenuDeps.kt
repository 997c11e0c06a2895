/*
 * Declares what the advanced menu needs from the host app: feature and debug flags, actions that
 * open other apps, the region picker or logout, hint and selection handling, and Rx streams of the
 * title and menu actions.
 */
package ru.hh.applicant.feature.advanced_menu.facade

import usermodel.AdvancedMenuAction
import io.reactivex.Observable
import ru.hh.applicant.feature.advanced_menu.domain.model.AdvancedMenuApp
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel

interface AdvancedMenuDeps {
    fun isAdvancedMenuEnabled(): Boolean

    fun clearSelection()

    fun getSourceLabel(): String

    fun refreshItems()

    fun isDebugMode(): Boolean

    fun openRegionPicker()

    fun logout()

    /**
     * Gives a single yes or no. getAvailableApps reports HR mobile apps through the HR_MOBILE_HH
     * and HR_MOBILE_RABOTA_BY values instead.
     */
    fun isHrMobileInstalled(): Boolean

    /**
     * Check which apps are available for opening
     */
    fun getAvailableApps(): List<AdvancedMenuApp>

    fun openHrMobileApp()

    fun openSetkaApp()

    /**
     * Opens Calendar app
     */
    fun openCalendarApp()

    fun showSettingsHint()

    fun resetHints()

    fun observeTitle(): Observable<String>

    fun observeEvents(): Observable<AdvancedMenuAction>

    fun clearEvents()

    fun resetState()

    fun setHhtmFrom(hhtmFrom: HhtmLabel)

    fun trackOpen()

    fun getCurrentAction(): AdvancedMenuAction

    fun notifyMenuClosed()
}
