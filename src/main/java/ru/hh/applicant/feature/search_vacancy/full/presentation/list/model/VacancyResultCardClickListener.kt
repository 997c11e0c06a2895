/*
 * Handles taps on vacancy cards in the search result list and routes each one of three ways:
 * direct navigation through the navigator, events pushed into the list feature, or responses
 * handed to the respond source. Analytics calls are made before the matching action. The hhtm
 * label from the analytics interactor is attached to opened vacancies and to responses.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.model

import vacancy.contracts.VacancyNavigator
import vacancy.contracts.VacancyRespondSource

import ru.hh.applicant.core.model.vacancy.VacancyDataForRespond
import ru.hh.applicant.feature.search_vacancy.core.logic.analytics.VacancyAnalytics
import ru.hh.applicant.feature.search_vacancy.core.logic.di.outer.model.OpenVacancyData
import ru.hh.applicant.feature.search_vacancy.full.analytics.SearchVacancyInternalAnalytics
import ru.hh.applicant.feature.search_vacancy.full.domain.analytics.VacancyResultListAnalyticsInteractor
import ru.hh.applicant.feature.search_vacancy.full.domain.list.feature.VacancyResultListFeature
import ru.hh.applicant.feature.search_vacancy.full.domain.list.feature.VacancyResultListFeature.Event
import ru.hh.applicant.feature.search_vacancy.full.domain.list.model.SearchVacancyListMode
import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams
import ru.hh.shared.core.dictionaries.domain.model.VacancyType
import ru.hh.shared.core.model.chat.ChatInfo
import ru.hh.shared.core.model.chat.ChatSelectionParams
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.model.vacancy.Employer
import ru.hh.shared.core.vacancy.card.analytics.VacancyShowContactsAnalytics
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickData
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickListener
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardCommonData

import toothpick.InjectConstructor

@InjectConstructor
internal class VacancyResultCardClickListener(
    private val mode: SearchVacancyListMode,
    private val params: SearchVacancyInitParams,
    private val analyticsInteractor: VacancyResultListAnalyticsInteractor,
    private val searchVacancyInternalAnalytics: SearchVacancyInternalAnalytics,
    private val vacancyResultListFeature: VacancyResultListFeature,
    private val responseToVacancySource: VacancyRespondSource,
    private val router: VacancyNavigator,
    private val vacancyShowContactsAnalytics: VacancyShowContactsAnalytics,
    private val vacancyAnalytics: VacancyAnalytics,
) : VacancyCardClickListener {
    override fun onVacancyCardClicked(data: VacancyCardClickData) {
        val responseUrl = data.responseUrl
        // The click analytics event is sent only for cards with a non-blank response URL, but the
        // navigation below happens in every case.
        if (!responseUrl.isNullOrBlank()) {
            searchVacancyInternalAnalytics.sendVacancyClicked(data.vacancyId, mode, analyticsInteractor.searchMode)
        }
        // Branded-cover tracking does not depend on the previous check, so one click can send both
        // analytics events.
        if (data.hasBrandedCover) {
            vacancyAnalytics.trackBrandedCover(
                vacancyId = data.vacancyId,
                position = data.position,
                labelWithQuery = analyticsInteractor.hhtmLabel,
            )
        }
        // The screen data wraps the whole click data together with the current hhtm label from the
        // analytics interactor.
        val screenData = OpenVacancyData(data, analyticsInteractor.hhtmLabel)
        router.openVacancy(screenData)
    }

    override fun onVacancyCardLongClicked(vacancy: VacancyCardCommonData) {
        // A long click does not navigate here; the feature receives the event and decides what
        // follows.
        vacancyResultListFeature.accept(Event.VacancyLongClicked(vacancy))
    }

    override fun onContactsClicked(
        vacancyId: String,
        employer: Employer,
        advContext: String?,
        hhtmFromLabel: String?,
        hhtmSourceLabel: String?,
    ) {
        // The tracking call uses only the employer id and both hhtm labels from the caller. The
        // feature event carries the whole employer and the advContext value.
        vacancyShowContactsAnalytics.trackShowContactsClick(vacancyId, employer.id, hhtmSourceLabel, hhtmFromLabel)
        vacancyResultListFeature.accept(Event.ContactsClicked(vacancyId, employer, advContext))
    }

    override fun onResponseClicked(
        vacancyId: String,
        vacancyType: VacancyType?,
        responseUrl: String?,
        advContext: String?,
        vacancyUrl: String,
        vacancyName: String?,
        immediateRedirectVacancyId: String?,
        immediateRedirectUrl: String?,
        isFromRecommendedVacancy: Boolean,
        requestDataModel: RequestDataModel,
    ) {
        // The hhtm label comes from the analytics interactor rather than from the click, and
        // canShowConfetti is always true for responses started from this list.
        responseToVacancySource.respondToVacancy(
            VacancyDataForRespond(
                vacancyId = vacancyId,
                vacancyType = vacancyType,
                responseUrl = responseUrl,
                advContext = advContext,
                hhtmLabel = analyticsInteractor.hhtmLabel,
                canShowConfetti = true,
                vacancyUrl = vacancyUrl,
                vacancyName = vacancyName,
                immediateRedirectVacancyId = immediateRedirectVacancyId,
                immediateRedirectUrl = immediateRedirectUrl,
                requestDataModel = requestDataModel,
            ),
        )
    }

    override fun onFavoriteIconClicked(
        vacancyId: String,
        isFavorite: Boolean,
        advContext: String?,
        isFromRecommendedVacancy: Boolean
    ) {
        // The favorite state is not changed here. The isFavorite flag, as received, is passed to
        // the feature together with the recommendation flag.
        vacancyResultListFeature.accept(
            Event.FavoriteClicked(vacancyId, isFavorite, advContext, isFromRecommendedVacancy)
        )
    }

    override fun onChatClicked(chats: List<ChatInfo>) {
        // Opening a chat uses the context of the init params' hhtm label, not the analytics
        // interactor label used by the other handlers.
        router.openChat(ChatSelectionParams(chats), params.hhtmLabel.context)
    }
}
