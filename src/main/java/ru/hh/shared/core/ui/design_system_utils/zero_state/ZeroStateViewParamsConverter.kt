package ru.hh.shared.core.ui.design_system_utils.zero_state

import ru.hh.android.R
import ru.hh.shared.core.network.network_source.exception.NetworkException
import ru.hh.shared.core.ui.design_system.organisms.zero_state.ZeroStateView
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * The zero state of a failed load: no connection for a network failure, else an unknown error;
 * both offer to retry.
 */
@InjectConstructor
class ZeroStateViewParamsConverter(
    private val resourceSource: ResourceSource,
) {

    fun convert(error: Throwable): ZeroStateView.Params = ZeroStateView.Params(
        title = resourceSource.getString(
            if (error is NetworkException) R.string.common_error_no_internet_connection else R.string.common_error_unknown
        ),
        primaryActionText = resourceSource.getString(R.string.retry_button),
    )
}
