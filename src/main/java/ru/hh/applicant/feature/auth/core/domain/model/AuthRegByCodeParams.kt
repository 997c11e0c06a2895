package ru.hh.applicant.feature.auth.core.domain.model

import java.io.Serializable

/**
 * What the sign-in and sign-up by code opens with: the request that asked for the sign-in, and
 * whether the flow began on the employer account merge offer.
 */
data class AuthRegByCodeParams(
    val requestParams: AuthRequestParams = AuthRequestParams.EMPTY,
    val startFromEmployerAccountMerge: Boolean = false,
) : Serializable
