/*
 * Maps a failure to an error dialog model whose title, message and action label are read from
 * string resources. toErrorUi chooses between a no-internet variant and a generic variant. Both go
 * through buildError, which attaches the caller's listener unchanged.
 */
package ru.hh.applicant.feature.elvivo.core.common.presentation.converter

import errordialog.ErrorDialogUi
import androidx.annotation.StringRes
import resources.ErrorStrings
import ru.hh.shared.core.network.network_source.exception.NetworkException
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

@InjectConstructor
class TordeZoUiErrorConverter(private val res: ResourceSource) {
    private fun buildError(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        @StringRes actionTitleRes: Int,
        listener: () -> Unit
    ) = ErrorDialogUi(
        res.getString(titleRes),
        res.getString(messageRes),
        res.getString(actionTitleRes),
        listener
    )

    /**
     * Both variants share the retry button label and differ only in their title and message.
     */
    private fun createNoInternetError(listener: () -> Unit): ErrorDialogUi = buildError(
        ErrorStrings.noInternetTitle,
        ErrorStrings.noInternetError,
        ErrorStrings.retryButton,
        listener
    )

    private fun createGenericError(listener: () -> Unit): ErrorDialogUi = buildError(
        ErrorStrings.errorTitle,
        ErrorStrings.serviceError,
        ErrorStrings.retryButton,
        listener
    )

    /**
     * Both NoInternetConnectionException and NetworkException get the no-internet dialog. Every
     * other Throwable falls through to the generic service error.
     */
    fun toErrorUi(error: Throwable, listener: () -> Unit): ErrorDialogUi = when (error) {
        is NoInternetConnectionException, is NetworkException -> createNoInternetError(listener)
        else -> createGenericError(listener)
    }
}
