/*
 * Remembers whether the user has closed the "respond more often" banner.
 */
package ru.hh.applicant.feature.negotiation.list.data

import android.content.Context
import javax.inject.Inject
import ru.hh.shared.core.utils.android.storage.PrefsStorage

class NegotiationListPrefsStorage @Inject constructor(
    context: Context
) : PrefsStorage(context, "ru.hh.applicant.feature.negotiation.list") {

    companion object {
        private const val RESPOND_MORE_OFTEN_BANNER_CLOSED = "respond_more_often_banner_closed"
    }

    fun isRespondMoreOftenBannerClosed(): Boolean {
        // Defaults to false, so the banner counts as open until it is closed.
        return getPrefs().getBoolean(RESPOND_MORE_OFTEN_BANNER_CLOSED, false)
    }

    /**
     * Nothing here sets the flag back to false, so once closed it stays closed for this file.
     */
    fun closeRespondMoreOftenBanner() {
        getPrefs().edit().putBoolean(RESPOND_MORE_OFTEN_BANNER_CLOSED, true).apply()
    }
}
