package ru.hh.applicant.feature.auth.core.domain.model.web

import java.io.Serializable

/**
 * What the sign-in web page is opened for: a login, a registration, Google's code or a social network.
 */
sealed class WebAuthType : Serializable
