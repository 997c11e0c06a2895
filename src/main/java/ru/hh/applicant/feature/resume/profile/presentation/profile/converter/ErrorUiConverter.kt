/*
 * Turns a failure into text for the user. convert builds a title and subtitle pair, with its own
 * pair for a lost connection and a generic pair for anything else. resolveMessage returns a single
 * string instead.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter

import resume.ui.ErrorUiModel
import resources.ErrorStrings
import javax.inject.Inject
import ru.hh.applicant.feature.resume.profile.ResumeProfileStringIds
import ru.hh.shared.core.network.network_source.exception.BadRequestException
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.utils.kotlin.converter.Converter

class ErrorUiConverter @Inject constructor(
    private val resourceSource: ResourceSource
): Converter<Throwable, ErrorUiModel> {

    override fun convert(item: Throwable): ErrorUiModel =
        if (item is NoInternetConnectionException) {
            ErrorUiModel(
                resourceSource.getString(ErrorStrings.noInternetTitle),
                resourceSource.getString(ErrorStrings.noInternetError)
            )
        } else {
            ErrorUiModel(
                resourceSource.getString(ErrorStrings.errorTitle),
                resourceSource.getString(ResumeProfileStringIds.error_no_resume_subtitle)
            )
        }

    fun resolveMessage(
        error: Throwable,
        defaultMessage: String? = null
    ): String {
        return when {
            // A bad request passes its own message through, which becomes empty text when it is
            // null. For a bad request or a lost connection the default message is ignored.
            error is BadRequestException -> error.message.orEmpty()
            error is NoInternetConnectionException -> resourceSource.getString(ErrorStrings.noInternetTitle)
            // The generic error title is used only when the caller gave no default message.
            defaultMessage == null -> resourceSource.getString(ErrorStrings.errorTitle)
            else -> defaultMessage
        }
    }
}
