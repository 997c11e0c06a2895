/*
 * Bundles what a tap on a vacancy card needs: the click data, common card data, favorite state,
 * response and immediate-redirect targets, and chats. Marked @Immutable so Compose may treat
 * instances as stable and skip recomposition when an equal model is passed.
 */
package ru.hh.shared.core.vacancy.card.ui.model.card

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.model.chat.ChatInfo
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.model.vacancy.Employer

@Immutable
data class VacancyCardClickModel(
    val vacancyCardClickData: VacancyCardClickData,
    val vacancyCardCommonData: VacancyCardCommonData,
    val isFavorite: Boolean,
    val responseUrl: String?,
    val immediateRedirectVacancyId: String?,
    val immediateRedirectUrl: String?,
    val chats: List<ChatInfo>,
    val isFromRecommendedVacancy: Boolean = false
) {
    companion object {
        /**
         * Placeholder built from empty strings, empty lists, false flags and null optional fields;
         * isFromRecommendedVacancy keeps its default of false. As a companion val, one shared
         * instance is created along with the class.
         */
        val EMPTY = VacancyCardClickModel(
            vacancyCardClickData = VacancyCardClickData(
                vacancyId = "",
                vacancyUrl = "",
                vacancyName = "",
                responseUrl = "",
                advContext = "",
                requestDataModel = RequestDataModel.empty(),
                hasBrandedCover = false,
                position = null
            ),
            vacancyCardCommonData = VacancyCardCommonData(
                "",
                null,
                Employer("", "", false, false, null, emptyList(), null, null, false, false)
            ),
            isFavorite = false,
            responseUrl = null,
            immediateRedirectVacancyId = null,
            immediateRedirectUrl = null,
            chats = listOf()
        )
    }
}
