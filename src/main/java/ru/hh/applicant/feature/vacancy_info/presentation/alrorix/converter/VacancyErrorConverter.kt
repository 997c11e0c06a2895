/*
 * Maps a load error to a placeholder state. A NotFoundPathResourceException gets a fixed custom
 * placeholder built from a title, a text and an image resource in MainR. Any other error is handed
 * to PlaceholderMapper.fromError.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter

import main.MainR
import ru.hh.shared.core.network.network_source.exception.NotFoundPathResourceException
import ru.hh.shared.core.ui.alrorix_integration.placeholder.PlaceholderMapper
import ru.hh.shared.core.ui.alrorix_integration.placeholder.PlaceholderState
import toothpick.InjectConstructor

@InjectConstructor
class VacancyErrorConverter(
) {

    private fun notFoundPlaceholder(): PlaceholderState = PlaceholderState.Custom(
        MainR.main_item_deleted_title,
        MainR.main_item_deleted_text,
        MainR.img_deleted
    )

    /**
     * The is check matches the runtime type, so subclasses of NotFoundPathResourceException also
     * get the not-found placeholder.
     */
    fun convert(error: Throwable): PlaceholderState = when (error) {
        is NotFoundPathResourceException -> notFoundPlaceholder()
        else -> PlaceholderMapper.fromError(error)
    }
}
