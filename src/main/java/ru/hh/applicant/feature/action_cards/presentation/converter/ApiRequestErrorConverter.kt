/*
 * Builds the error state shown when action-card requests fail, from an exception that lists every
 * requested URL and the failed ones. A message with counts is chosen only when the first URL
 * contains both "resume" and "publish"; any other failure gets the generic retry text. The retry
 * button label is the same in every case.
 */
package ru.hh.applicant.feature.action_cards.presentation.converter

import javax.inject.Inject
import resources.ErrorStrings
import ru.hh.applicant.core.common.model.error.ApiRequestCompositeException
import ru.hh.applicant.feature.action_cards.ActionCardsStrings
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.utils.kotlin.converter.Converter
import uistate.ErrorState

class ApiRequestErrorConverter @Inject constructor(
    private val resourceSource: ResourceSource
) : Converter<ApiRequestCompositeException, ErrorState> {

    override fun convert(item: ApiRequestCompositeException): ErrorState {
        // Only the first URL is checked. With no URLs the check is false, so the generic message
        // is used.
        val hasResumePublish =
            item.allUrls.firstOrNull().orEmpty().let { it.contains("resume") && it.contains("publish") }

        val errorMessage = if (hasResumePublish) {
            buildErrorMessage(item)
        } else {
            resourceSource.getString(ErrorStrings.errorMessageWithServerMessageRetry)
        }

        return ErrorState(
            text = errorMessage,
            retryBtnText = resourceSource.getString(ActionCardsStrings.action_cards_retry_button_text)
        )
    }

    private fun buildErrorMessage(
        item: ApiRequestCompositeException
    ): String {
        // For example, 1 failed of 1 gives the single-error text, 3 of 3 gives the all-failed
        // text, and 2 of 5 gives the text formatted with 2 and 5.
        val failedCount = item.failedUrls.size
        val allCount = item.allUrls.size

        return when {
            // This must come before the equal-counts case, because 1 of 1 also has equal counts
            // and would otherwise get the all-failed text.
            failedCount == 1 && allCount == 1 -> resourceSource.getString(ActionCardsStrings.action_cards_error_mess)
            failedCount == allCount -> resourceSource.getString(ActionCardsStrings.action_cards_error_mess_all)
            else -> resourceSource.getString(ActionCardsStrings.action_cards_error_mess_extra, failedCount, allCount)
        }
    }
}
