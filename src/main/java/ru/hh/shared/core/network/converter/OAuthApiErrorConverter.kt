package ru.hh.shared.core.network.converter

import android.app.Application
import apierror.ApiErrorConverter
import ru.hh.android.R
import ru.hh.shared.core.network.exception.OAuthException
import ru.hh.shared.core.network.interceptor.OAuthExceptionListener
import ru.hh.shared.core.network.network_source.exception.ApiClientException
import ru.hh.shared.core.network.network_source.exception.ApiErrorList
import ru.hh.shared.core.network.network_source.exception.RequestForbiddenException
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * An oauth error that says the user's token is no longer accepted: the application (when it listens
 * for that) is told, so the user signs in again, and the request fails as forbidden.
 */
@InjectConstructor
class OAuthApiErrorConverter(
    private val application: Application,
    private val resourceSource: ResourceSource,
) : ApiErrorConverter {

    override fun convert(apiErrorList: ApiErrorList?, httpErrorStatusCode: Int): ApiClientException? {
        val error = apiErrorList?.errors?.firstOrNull { it.type == TYPE_OAUTH && it.reason in TOKEN_REASONS }
            ?: return null
        (application as? OAuthExceptionListener)?.onOAuthException(OAuthException(error.reason.orEmpty()))
        return RequestForbiddenException(resourceSource.getString(R.string.api_error_oauth))
    }

    private companion object {
        const val TYPE_OAUTH = "oauth"
        val TOKEN_REASONS = setOf("token_revoked", "token_expired", "bad_authorization")
    }
}
