package ru.hh.applicant.feature.push.facade

import android.os.Bundle
import io.reactivex.Completable

/**
 * Host callbacks. activityClass is the target of every push intent, and defaultTitle replaces
 * empty titles.
 */
interface PushDeps {

    fun isAuthorized(): Boolean

    fun isFeatureLink(path: String): Boolean

    fun isDeepLinkSupported(path: String): Boolean

    fun isHandledInApp(bundle: Bundle): Boolean

    fun isAppPush(bundle: Bundle): Boolean

    /** Opens the flow of a call made in the response [negotiationId]. */
    fun openNegotiationCall(negotiationId: String)

    fun preload(): Completable

    val activityClass: Class<*>

    val defaultTitle: String
}
