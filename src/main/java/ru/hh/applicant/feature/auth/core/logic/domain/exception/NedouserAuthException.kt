package ru.hh.applicant.feature.auth.core.logic.domain.exception

import authdata.AuthData

/**
 * A sign-in of a user who has not finished registering: [authData] is the session it gave, and
 * [autologinKey] opens the site's registration signed in.
 */
class NedouserAuthException(
    val authData: AuthData,
    val autologinKey: String,
) : RuntimeException("The signed-in user has not finished registering")
