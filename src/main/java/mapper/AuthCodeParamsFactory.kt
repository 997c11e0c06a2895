package mapper

import ru.hh.applicant.feature.auth.core.domain.model.AuthRegByCodeParams
import ru.hh.applicant.feature.auth.core.domain.model.AuthRequestParams

/**
 * The sign-in request that a registration from the sign-in by code goes on with.
 */
fun authCodeParamsFactory(params: AuthRegByCodeParams): AuthRequestParams =
    params.requestParams.copy(isRegistrationFlow = true)
