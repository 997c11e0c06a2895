/*
 * Maps status 429 to an ApiClientException with the localized text for too many requests. Other
 * statuses give null, and the errors are not read.
 */
package ru.hh.shared.core.network.network_source.converter.feature

import apierror.ApiErrorConverter
import ru.hh.android.R
import ru.hh.shared.core.network.network_source.exception.ApiClientException
import ru.hh.shared.core.network.network_source.exception.ApiErrorList
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource

/**
 * An answer of 429: the user sent too many requests in a short time.
 */
class TooManyRequestsApiErrorConverter(private val resourceSource: ResourceSource) : ApiErrorConverter {

    /**
     * Only an exact match counts, so 428 or 430 return null.
     */
    override fun convert(apiErrorList: ApiErrorList?, httpErrorStatusCode: Int): ApiClientException? =
        if (httpErrorStatusCode == 429) ApiClientException(resourceSource.getString(R.string.api_error_too_many_requests)) else null
}
