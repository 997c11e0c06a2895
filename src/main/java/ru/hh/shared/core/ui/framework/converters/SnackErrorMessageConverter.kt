package ru.hh.shared.core.ui.framework.converters

import resources.ErrorStrings
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import toothpick.InjectConstructor

/**
 * The text of the snack that tells of an error: no connection, or the service failing.
 */
@InjectConstructor
class SnackErrorMessageConverter {

    fun convert(error: Throwable): TextRes = TextRes.fromRes(messageRes(error))

    /** The string resource of the text. */
    fun messageRes(error: Throwable): Int =
        if (error is NoInternetConnectionException) ErrorStrings.noInternetError else ErrorStrings.serviceError
}
