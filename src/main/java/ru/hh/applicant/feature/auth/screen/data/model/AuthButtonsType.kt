package ru.hh.applicant.feature.auth.screen.data.model

/**
 * A way to sign in that the sign-in type screens offer as a button; the server's sign-in links are
 * keyed by its name.
 */
enum class AuthButtonsType {
    VK,
    OK,
    MAIL,
    ESIA,
    GPLUS,
    PHONE_OR_EMAIL,
    PHONE,
    EMAIL,
    FIND_EMPLOYERS,
    MORE,
}
