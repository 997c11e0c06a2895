package ru.hh.shared.core.network.network_source.converter.feature

import apierror.ApiErrorConverter
import ru.hh.android.R
import ru.hh.shared.core.network.network_source.exception.ApiClientException
import ru.hh.shared.core.network.network_source.exception.ApiErrorList
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource

/**
 * A sign-in by login and password that the API refused: the login or the password is wrong.
 */
class NativeAuthApiErrorConverter(private val resourceSource: ResourceSource) : ApiErrorConverter {

    override fun convert(apiErrorList: ApiErrorList?, httpErrorStatusCode: Int): ApiClientException? =
        if (apiErrorList?.errors.orEmpty().any { it.type == "oauth" && it.reason == "bad_credentials" }) ApiClientException(resourceSource.getString(R.string.api_error_native_auth)) else null
}
