package ru.hh.applicant.feature.resume.core.analytics

import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import toothpick.InjectConstructor

/**
 * The resume profile's phone verification banner: whether it was shown while the screen was, told
 * once a showing of the screen.
 */
@InjectConstructor
class ResumePhoneVerificationAnalytics(hhtmContext: BaseHhtmContext) : ScreenAnalytics(hhtmContext) {

    private var reported: Boolean? = null

    fun sendBannerShown() = report(true)

    fun sendBannerNotShown() = report(false)

    /** The screen is gone: its next showing tells the banner again. */
    fun onScreenHidden() {
        reported = null
    }

    private fun report(shown: Boolean) {
        if (reported == shown) return
        reported = shown
        sendElementShown(BANNER_NAME, mapOf("shown" to shown.toString()))
    }

    private companion object {
        const val BANNER_NAME = "resume_phone_verification_banner"
    }
}
