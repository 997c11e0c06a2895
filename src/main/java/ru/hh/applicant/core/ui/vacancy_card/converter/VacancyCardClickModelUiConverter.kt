/*
 * Turns a SmallVacancy into the click model that card interaction handlers receive. It adds the
 * shared card data and the card's list position, and holds no state.
 */
package ru.hh.applicant.core.ui.vacancy_card.converter

import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickData
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickModel
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardCommonData
import toothpick.InjectConstructor

@InjectConstructor
class VacancyCardClickModelUiConverter {

    fun buildClickModel(
        item: SmallVacancy,
        vacancyCommonData: VacancyCardCommonData,
        vacancyPosition: Int,
        hhtmLabel: String? = null,
        hhtmFromLabel: String? = null,
        sourceLabel: String? = null
    ): VacancyCardClickModel =
        VacancyCardClickModel(
            vacancyCardClickData = VacancyCardClickData(
                vacancyId = item.id,
                vacancyUrl = item.url,
                vacancyName = item.name,
                responseUrl = item.responseUrl,
                advContext = item.advContext,
                requestDataModel = item.requestDataModel,
                hasBrandedCover = item.brandCover != null,
                position = vacancyPosition,
                hhtmLabel = hhtmLabel,
                hhtmFromLabel = hhtmFromLabel,
                sourceLabel = sourceLabel
            ),
            vacancyCardCommonData = vacancyCommonData,
            isFavorite = item.isFavorite,
            responseUrl = item.responseUrl,
            immediateRedirectVacancyId = item.immediateRedirectVacancyId,
            immediateRedirectUrl = item.immediateRedirectUrl,
            chats = item.chats
        )
}
