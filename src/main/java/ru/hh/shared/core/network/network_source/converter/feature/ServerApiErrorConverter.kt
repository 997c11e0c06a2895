/*
 * Maps every status from 500 to 599 to an ApiClientException that carries the localized
 * server-error text. Other statuses give null, and the error list is not read.
 */
package ru.hh.shared.core.network.network_source.converter.feature

import apierror.ApiErrorConverter
import ru.hh.android.R
import ru.hh.shared.core.network.network_source.exception.ApiClientException
import ru.hh.shared.core.network.network_source.exception.ApiErrorList
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource

/**
 * An answer of 5xx: the server failed to handle the request.
 */
class ServerApiErrorConverter(private val resourceSource: ResourceSource) : ApiErrorConverter {

    /**
     * Both ends are in the range: 500 and 599 match, and 600 does not.
     */
    override fun convert(apiErrorList: ApiErrorList?, httpErrorStatusCode: Int): ApiClientException? =
        if (httpErrorStatusCode in 500..599) ApiClientException(resourceSource.getString(R.string.api_error_server)) else null
}
