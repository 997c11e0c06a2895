package applicanterror

import apierror.ApiErrorConverter
import ru.hh.shared.core.network.network_source.exception.ApiClientException
import ru.hh.shared.core.network.network_source.exception.ApiErrorList
import ru.hh.shared.core.network.network_source.exception.RequestForbiddenException

/**
 * An answer of 401: the request needs a signed-in user, the same error the lists give a guest.
 */
class DefaultApiErrorConverter : ApiErrorConverter {

    override fun convert(apiErrorList: ApiErrorList?, httpErrorStatusCode: Int): ApiClientException? =
        if (httpErrorStatusCode == HTTP_UNAUTHORIZED) RequestForbiddenException("Unauthorized") else null

    private companion object {
        const val HTTP_UNAUTHORIZED = 401
    }
}
