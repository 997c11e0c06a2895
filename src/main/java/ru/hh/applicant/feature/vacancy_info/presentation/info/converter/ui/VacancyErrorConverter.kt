/*
 * Maps a Throwable to an ErrorUiState with its strings already resolved. toUiState tests the
 * exception type in a fixed order, and the first match wins. Network and unknown errors carry a
 * retry label and the RETRY action. Forbidden, client and API errors carry neither.
 * FavoriteOpException is handed to VacancyErrorReasonableConverter, and the other cases are built
 * here through createErrorState.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.info.converter.ui

import androidx.annotation.StringRes
import ru.hh.applicant.feature.vacancy_info.domain.exception.FavoriteOpException
import ru.hh.applicant.feature.vacancy_info.presentation.info.model.ErrorUiState
import ru.hh.shared.core.network.network_source.exception.ApiClientException
import ru.hh.shared.core.network.network_source.exception.ApiException
import ru.hh.shared.core.network.network_source.exception.NetworkException
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import ru.hh.shared.core.network.network_source.exception.RequestForbiddenException
import resources.ErrorStrings
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor
import vacancyres.MenuItemTitles

@InjectConstructor
class VacancyErrorConverter(
    private val reasonableErrorConverter: VacancyErrorReasonableConverter,
    private val resourceSource: ResourceSource
) {
    /**
     * Branches are tested top to bottom. A RequestForbiddenException therefore always gets the
     * forbidden state and never reaches a later branch, and an ApiClientException is caught before
     * the ApiException check.
     */
    fun toUiState(item: Throwable): ErrorUiState = when {
        item is RequestForbiddenException -> createForbiddenErrorState()
        item is ApiClientException -> createGenericErrorState()
        item is ApiException -> createApiErrorState(item)
        item is FavoriteOpException -> reasonableErrorConverter.toUiState(item)
        item is NoInternetConnectionException || item is NetworkException -> createNetworkErrorState()
        else -> createUnknownErrorState()
    }

    /**
     * Client errors use the client-error title and message from MenuItemTitles and offer no retry.
     */
    private fun createGenericErrorState(): ErrorUiState =
        createErrorState(MenuItemTitles.clientErrorTitle, MenuItemTitles.clientErrorMessage)

    /**
     * Unlike the other states, the subtitle is the exception's own message and not a resource
     * string. No retry is offered.
     */
    private fun createApiErrorState(error: ApiException): ErrorUiState =
        ErrorUiState(
            title = resourceSource.getString(ErrorStrings.errorTitle),
            subtitle = error.message
        )

    /**
     * A missing connection and a general network failure share this state, which offers a retry
     * action.
     */
    private fun createNetworkErrorState(): ErrorUiState =
        createErrorState(
            title = ErrorStrings.noInternetTitle,
            subtitle = ErrorStrings.noInternetError,
            retryActionLabel = ErrorStrings.retryButton,
            action = ErrorUiState.Action.RETRY
        )

    /**
     * Any unmatched throwable ends up here, with a generic title, an unknown-error message and a
     * retry action.
     */
    private fun createUnknownErrorState(): ErrorUiState =
        createErrorState(
            title = ErrorStrings.errorTitle,
            subtitle = MenuItemTitles.unknownErrorMessage,
            retryActionLabel = ErrorStrings.retryButton,
            action = ErrorUiState.Action.RETRY
        )

    /**
     * A forbidden request shows its own message and offers no retry.
     */
    private fun createForbiddenErrorState(): ErrorUiState =
        createErrorState(
            title = ErrorStrings.errorTitle,
            subtitle = ErrorStrings.forbiddenMessage
        )

    /**
     * Resolves the title and subtitle string ids. The retry label is resolved only when one is
     * given, so without it both the label and the action stay null.
     */
    private fun createErrorState(
        @StringRes title: Int,
        @StringRes subtitle: Int,
        @StringRes retryActionLabel: Int? = null,
        action: ErrorUiState.Action? = null
    ): ErrorUiState =
        ErrorUiState(
            title = resourceSource.getString(title),
            subtitle = resourceSource.getString(subtitle),
            retryActionLabel = retryActionLabel?.let { resourceSource.getString(it) },
            action = action
        )
}
