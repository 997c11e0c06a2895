/*
 * Turns an API error reply into the message for a refused social network sign-in. When any error
 * in the list has the type "social_network", the result is an ApiClientException carrying the
 * localized text; in every other case the result is null.
 */
package ru.hh.applicant.feature.auth.core.domain.network_social_converter

import apierror.ApiErrorConverter
import ru.hh.android.R
import ru.hh.shared.core.network.network_source.exception.ApiClientException
import ru.hh.shared.core.network.network_source.exception.ApiErrorList
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * A sign-in through a social network that the API refused (the network's account isn't usable here).
 */
@InjectConstructor
class SocialAuthApiErrorConverter(
    private val resourceSource: ResourceSource,
) : ApiErrorConverter {

    /**
     * A null list, missing errors or no matching type all give null, and the HTTP status code is
     * not consulted; however many errors match, one exception with the same fixed text comes out.
     */
    override fun convert(apiErrorList: ApiErrorList?, httpErrorStatusCode: Int): ApiClientException? =
        apiErrorList?.errors?.firstOrNull { it.type == TYPE_SOCIAL }
            ?.let { ApiClientException(resourceSource.getString(R.string.api_error_social_auth)) }

    private companion object {
        const val TYPE_SOCIAL = "social_network"
    }
}
