package apierror

import ru.hh.shared.core.network.network_source.exception.ApiClientException
import ru.hh.shared.core.network.network_source.exception.ApiErrorList

/**
 * Turns the errors of an API answer into the exception that tells the app what went wrong, or null
 * when this converter doesn't know them.
 */
interface ApiErrorConverter {

    fun convert(apiErrorList: ApiErrorList?, httpErrorStatusCode: Int): ApiClientException?
}
