/*
 * Turns an API error list into an account-disabled exception when the first error matches,
 * otherwise returns null.
 */
package auth.error

import apierror.ApiErrorConverter
import ru.hh.shared.core.auth.data.network.model.AccountDisabledException
import ru.hh.shared.core.network.network_source.exception.ApiClientException
import ru.hh.shared.core.network.network_source.exception.ApiErrorList

class AccountDisabledExceptionMapper : ApiErrorConverter {
    override fun convert(apiErrorList: ApiErrorList?, httpErrorStatusCode: Int): ApiClientException? =
        apiErrorList?.errors?.firstOrNull()
            ?.takeIf { it.type == "oauth" && it.reason == "account_disabled" }
            ?.let {
                AccountDisabledException()
            }
}
