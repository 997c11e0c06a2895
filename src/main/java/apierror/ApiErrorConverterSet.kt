package apierror

import ru.hh.shared.core.network.network_source.exception.ApiClientException
import ru.hh.shared.core.network.network_source.exception.ApiErrorList

/**
 * The converters that turn an API answer's errors into the app's exception, asked in the set's
 * order: the first one that knows the errors gives the exception.
 */
class ApiErrorConverterSet(private val converters: Set<ApiErrorConverter>) {

    fun convert(apiErrorList: ApiErrorList?, httpErrorStatusCode: Int): ApiClientException? =
        converters.firstNotNullOfOrNull { it.convert(apiErrorList, httpErrorStatusCode) }
}
