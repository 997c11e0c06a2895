/*
 * Lists what the host app must provide to the feature: a navigation target, an optional payment
 * URL, ways to open pages and URLs, Rx streams for payment results and active state, a state
 * reset, an availability check and a Completable refresh.
 */
package ru.hh.applicant.feature.hh_pro.info.facade

import io.reactivex.Completable
import io.reactivex.Observable

import ru.hh.applicant.core.model.hh_pro.BeldeLiaWebPaymentResult
import ru.hh.shared.core.model.browser.OpenUrlMethod
import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * Dependencies of the HH PRO feature.
 */
interface BeldeLiaInfoFeatureDependencies {
    fun getNavigationTarget(): Screen2

    /**
     * Nullable, so callers must handle the case where no payment URL is available.
     */
    fun getPaymentUrl(): String?

    fun openWebPage(
        url: String,
        method: OpenUrlMethod,
        title: String?,
        postData: String?,
        utm: Map<String, String>?,
    )

    fun openUrl(url: String)

    fun observePaymentResult(requestCode: Int): Observable<BeldeLiaWebPaymentResult>

    fun observeBeldeLiaActive(): Observable<Boolean>

    fun resetState()

    fun isAvailable(): Boolean

    fun refreshInfo(): Completable
}
