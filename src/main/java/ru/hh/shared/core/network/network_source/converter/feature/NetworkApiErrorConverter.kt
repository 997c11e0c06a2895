package ru.hh.shared.core.network.network_source.converter.feature

import apierror.ApiErrorConverter
import ru.hh.android.R
import ru.hh.shared.core.network.network_source.exception.ApiClientException
import ru.hh.shared.core.network.network_source.exception.ApiErrorList
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource

/**
 * A failure with no HTTP status of its own (no answer came): the connection is missing.
 */
class NetworkApiErrorConverter(private val resourceSource: ResourceSource) : ApiErrorConverter {

    override fun convert(apiErrorList: ApiErrorList?, httpErrorStatusCode: Int): ApiClientException? =
        if (httpErrorStatusCode !in 100..599) ApiClientException(resourceSource.getString(R.string.common_error_no_internet_connection)) else null
}
