/*
 * Turns an answer of status 400 into a BadRequestException. Its message comes from string
 * resources and names the first value that the API's errors give. Any other status yields null.
 */
package ru.hh.shared.core.network.network_source.converter.feature

import apierror.ApiErrorConverter
import ru.hh.android.R
import ru.hh.shared.core.network.network_source.exception.ApiClientException
import ru.hh.shared.core.network.network_source.exception.ApiErrorList
import ru.hh.shared.core.network.network_source.exception.BadRequestException
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource

/**
 * An answer of 400: the request's arguments were refused; the message names the wrong value when
 * the errors give one.
 */
class BadArgumentApiErrorConverter(private val resourceSource: ResourceSource) : ApiErrorConverter {

    override fun convert(apiErrorList: ApiErrorList?, httpErrorStatusCode: Int): ApiClientException? {
        if (httpErrorStatusCode != 400) return null
        // The first error that carries a value wins. A null list, null errors or no values at all
        // leave this null. For example, errors with values null and "salary" give "salary".
        val value = apiErrorList?.errors?.firstNotNullOfOrNull { it.value }
        val message = if (value == null) {
            resourceSource.getString(R.string.api_error_bad_request)
        } else {
            resourceSource.getString(R.string.api_error_bad_argument, value)
        }
        return BadRequestException(message)
    }
}
