/*
 * Maps status 403 to a RequestForbiddenException with a localized message and maps every other
 * status to null. The error list is never read.
 */
package ru.hh.shared.core.network.network_source.converter.feature

import apierror.ApiErrorConverter
import ru.hh.android.R
import ru.hh.shared.core.network.network_source.exception.ApiClientException
import ru.hh.shared.core.network.network_source.exception.ApiErrorList
import ru.hh.shared.core.network.network_source.exception.RequestForbiddenException
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource

/**
 * An answer of 403: the user may not do this.
 */
class ForbiddenApiErrorConverter(private val resourceSource: ResourceSource) : ApiErrorConverter {

    /**
     * Only the exact code counts, so 401 or 404 give null here.
     */
    override fun convert(apiErrorList: ApiErrorList?, httpErrorStatusCode: Int): ApiClientException? =
        if (httpErrorStatusCode == 403) RequestForbiddenException(resourceSource.getString(R.string.api_error_forbidden)) else null
}
