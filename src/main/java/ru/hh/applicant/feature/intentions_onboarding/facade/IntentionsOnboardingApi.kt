package ru.hh.applicant.feature.intentions_onboarding.facade

/**
 * What the rest of the app asks of the intentions onboarding.
 */
interface IntentionsOnboardingApi {

    fun open()

    /**
     * The sign-in the onboarding led to succeeded.
     */
    fun onAuthSuccess()

    /**
     * The sign-in the onboarding led to failed.
     */
    fun onAuthFailed()
}
