package ru.hh.shared.core.network.network_source.converter.feature

import apierror.ApiErrorConverter
import ru.hh.android.R
import ru.hh.shared.core.network.network_source.exception.ApiClientException
import ru.hh.shared.core.network.network_source.exception.ApiErrorList
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource

/**
 * An answer of 409: the data changed on the server since the app read it.
 */
class ConflictApiErrorConverter(private val resourceSource: ResourceSource) : ApiErrorConverter {

    override fun convert(apiErrorList: ApiErrorList?, httpErrorStatusCode: Int): ApiClientException? =
        if (httpErrorStatusCode == 409) ApiClientException(resourceSource.getString(R.string.api_error_conflict)) else null
}
