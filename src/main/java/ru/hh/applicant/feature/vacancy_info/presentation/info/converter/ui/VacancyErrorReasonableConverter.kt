/*
 * Turns a failed favorites change into the screen's error state. The error's operation type picks
 * the subtitle, and a fixed title and retry label come from the resource source.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.info.converter.ui

import resources.ErrorStrings
import ru.hh.applicant.feature.vacancy_info.domain.exception.FavoriteOpException
import ru.hh.applicant.feature.vacancy_info.presentation.info.model.ErrorUiState
import ru.hh.shared.core.model.op.OperationType
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor
import vacancyres.MenuItemTitles

/**
 * The error of a failed favorites change, told by what was asked (adding or removing), with a retry.
 */
@InjectConstructor
class VacancyErrorReasonableConverter(
    private val resourceSource: ResourceSource
) {
    /**
     * The action is always RETRY, so the screen's button repeats the favorites change that failed.
     */
    fun toUiState(error: FavoriteOpException): ErrorUiState = ErrorUiState(
        title = resourceSource.getString(ErrorStrings.errorTitle),
        subtitle = resourceSource.getString(
            when (error.operationType) {
                // This when has no else branch, so a new OperationType value stops compiling here
                // until it is given a subtitle.
                OperationType.ADD -> MenuItemTitles.addToFavoriteError
                OperationType.REMOVE -> MenuItemTitles.removeFromFavoriteError
            }
        ),
        retryActionLabel = resourceSource.getString(ErrorStrings.retryButton),
        action = ErrorUiState.Action.RETRY
    )
}
