package ru.hh.applicant.feature.auth.core.domain.model.web

import ru.hh.applicant.core.model.auth.SocialType

/**
 * A sign-in through a social network's page; [okAuthType] is null for a network the app has no
 * native sign-in for.
 */
data class SocialNetworkLogin(
    val okAuthType: SocialType?,
    val socialAuthHeader: String,
) : WebAuthType()
