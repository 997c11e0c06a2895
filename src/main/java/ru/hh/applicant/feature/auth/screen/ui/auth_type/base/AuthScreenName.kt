package ru.hh.applicant.feature.auth.screen.ui.auth_type.base

/**
 * The sign-in type screen that asks for the buttons: the sign-in sheet or the onboarding's.
 */
enum class AuthScreenName {
    UNKNOWN,
    AUTH_TYPE_BS,
    ONBOARDING_AUTH,
}
