package ru.hh.applicant.core.ui.vacancy_card.converter

import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickData
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickModel
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCommonData
import toothpick.InjectConstructor

@InjectConstructor
class VacancyCardClickModelUiConverter {

    /**
     * A vacancy counts as premium exactly when it has a brand cover. responseId is filled from
     * responseUrl, so both carry the same value. The three hhtm and source labels stay null unless
     * the caller passes them.
     */
    fun buildClickModel(
        item: SmallVacancy,
        vacancyCommonData: VacancyCommonData,
        vacancyPosition: Int,
        hhtmLabel: String? = null,
        hhtmFromLabel: String? = null,
        sourceLabel: String? = null
    ): VacancyCardClickModel =
        VacancyCardClickModel(
            data = VacancyCardClickData(
                vacancyId = item.id,
                vacancyUrl = item.url,
                vacancyName = item.name,
                responseUrl = item.responseUrl,
                advContext = item.advContext,
                requestDataModel = item.requestDataModel,
                isPremium = item.brandCover != null,
                vacancyPosition = vacancyPosition,
                hhtmLabel = hhtmLabel,
                hhtmFromLabel = hhtmFromLabel,
                sourceLabel = sourceLabel
            ),
            commonData = vacancyCommonData,
            isFavorite = item.isFavorite,
            responseId = item.responseUrl,
            immediateRedirectVacancyId = item.immediateRedirectVacancyId,
            immediateRedirectUrl = item.immediateRedirectUrl,
            chats = item.chats
        )
}
