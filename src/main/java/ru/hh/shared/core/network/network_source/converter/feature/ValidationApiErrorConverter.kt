/*
 * Maps status 422 to a BadRequestException, the same type the 400 converter returns, with a fixed
 * localized message. Other statuses give null.
 */
package ru.hh.shared.core.network.network_source.converter.feature

import apierror.ApiErrorConverter
import ru.hh.android.R
import ru.hh.shared.core.network.network_source.exception.ApiClientException
import ru.hh.shared.core.network.network_source.exception.ApiErrorList
import ru.hh.shared.core.network.network_source.exception.BadRequestException
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource

/**
 * An answer of 422: the server could not accept the data sent.
 */
class ValidationApiErrorConverter(private val resourceSource: ResourceSource) : ApiErrorConverter {

    /**
     * Unlike the 400 case, the error list is never read here, so the message never names the
     * refused value.
     */
    override fun convert(apiErrorList: ApiErrorList?, httpErrorStatusCode: Int): ApiClientException? =
        if (httpErrorStatusCode == 422) BadRequestException(resourceSource.getString(R.string.api_error_validation)) else null
}
