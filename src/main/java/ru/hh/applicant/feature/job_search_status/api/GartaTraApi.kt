/*
 * Declares the feature's public contract for the GartaTra banner, search status and dialog. Banner
 * visibility and screens come back as RxJava Observable, Single and Maybe streams, status changes
 * and trigger marks as Completable, and navigation as NavigationScreen values. Methods returning
 * Maybe signal that there is no screen by completing without a value.
 */
package ru.hh.applicant.feature.job_search_status.api

import androidx.annotation.AttrRes
import com.github.terrakok.modo.Screen
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import ru.hh.applicant.core.model.job_search.GartaTraTrigger
import ru.hh.applicant.core.model.job_search.SearchStatus
import ru.hh.applicant.feature.job_search_status.presentation.choose_status_banner.GartaTraBannerParams
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen

interface GartaTraApi {
    fun observeBannerState(): Observable<Boolean>
    fun canShowBanner(trigger: GartaTraTrigger): Single<Boolean>
    fun observeGartaTraBanner(params: GartaTraBannerParams): Maybe<Screen>
    fun resetBanner()
    /**
     * The deprecation message points callers to observeGartaTraBanner in the layout,
     * instead of embedding the banner in place.
     */
    @Deprecated("Используй observeGartaTraBanner в верстке, вместо встраивания banner по месту")
    fun setSearchStatus(status: SearchStatus): Completable
    fun dismissBanner()
    @AttrRes
    fun getStatusColorAttr(statusId: String?): Int
    fun canShowTipInResponseBottomSheet(): Single<Boolean>
    fun provideNavScreenMaybe(trigger: GartaTraTrigger, fromHhtmContext: BaseHhtmContext): Maybe<NavigationScreen>
    fun getShowDialogNavigation(fromStartApp: Boolean, fromHhtmContext: BaseHhtmContext): NavigationScreen
    fun markReadByTrigger(trigger: GartaTraTrigger): Completable
    fun markShownByTrigger(trigger: GartaTraTrigger): Completable
    fun getCurrentStatusId(): String
    /**
     * Only fromHhtmContext has no default. It follows the defaulted fromStartApp, so a caller who
     * skips fromStartApp must pass fromHhtmContext by name.
     */
    fun showGartaTraDialog(
        fromStartApp: Boolean = false,
        fromHhtmContext: BaseHhtmContext,
        searchStatus: SearchStatus? = null,
    )
}
