/*
 * Handles taps on vacancy cards in the short vacancy search and forwards each one to analytics,
 * navigation, the respond flow or the search interactor. Every callback reads the shared
 * searchVacancyParams, mostly its hhtmLabel, so all tracking and navigation from this screen carry
 * the same label. No callback keeps any state between calls.
 */
package ru.hh.applicant.feature.search_vacancy.shorten.experiment

import androidx.compose.runtime.internal.StabilityInferred
import vacancy.contracts.VacancyRespondActions
import vacancy.contracts.VacancyRespondSource
import vacancydeps.RouterDependency
import ru.hh.applicant.core.model.vacancy.VacancyDataForRespond
import ru.hh.applicant.feature.search_vacancy.core.logic.analytics.VacancyAnalytics
import ru.hh.applicant.feature.search_vacancy.core.logic.di.outer.model.OpenVacancyData
import ru.hh.applicant.feature.search_vacancy.core.logic.presentation.converter.SmallVacancyConverter
import ru.hh.applicant.feature.search_vacancy.shorten.analytics.ShortVacancyAnalytics
import ru.hh.applicant.feature.search_vacancy.shorten.domain.interactor.ShortVacancySearchInteractorImpl
import ru.hh.applicant.feature.search_vacancy.shorten.model.ShortVacancySearchParams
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
@StabilityInferred(parameters = 0)
class ShortVacancyCardClickListener(
    private val shortVacancyAnalytics: ShortVacancyAnalytics,
    private val vacancyAnalytics: VacancyAnalytics,
    private val hiddenSource: VacancyRespondActions,
    private val routerDependency: RouterDependency,
    private val smallVacancyConverter: SmallVacancyConverter,
    private val interactor: ShortVacancySearchInteractorImpl,
    private val searchVacancyParams: ShortVacancySearchParams,
    private val responseToVacancyManager: VacancyRespondSource,
    private val vacancyShowContactsAnalytics: VacancyShowContactsAnalytics,
) : VacancyCardClickListener {

    /**
     * Tracking happens before navigation. A response click is recorded only when responseUrl has
     * text, and branded-cover tracking only when the card has a cover. After that, the vacancy is
     * opened in every case.
     */
    override fun onVacancyCardClicked(data: VacancyCardClickData) {
        if (!data.responseUrl.isNullOrBlank()) {
            shortVacancyAnalytics.trackResponseClick(data.vacancyId, searchVacancyParams.hhtmLabel)
        }

        if (data.hasBrandedCover) {
            vacancyAnalytics.trackBrandedCover(
                vacancyId = data.vacancyId,
                position = data.position,
                labelWithQuery = searchVacancyParams.hhtmLabel,
            )
        }

        // The raw click data is passed through unchanged, wrapped together with this search's
        // label, and the screen's shortVacancyAction is passed alongside it.
        routerDependency.openVacancy(
            shortVacancyActionPromise = searchVacancyParams.shortVacancyAction,
            openVacancyData = OpenVacancyData(clickData = data, hhtmLabel = searchVacancyParams.hhtmLabel),
        )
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
        // Copies the card's arguments into VacancyDataForRespond. It adds the search label and
        // always sets canShowConfetti to true.
        responseToVacancyManager.respondToVacancy(
            vacancyDataForRespond = VacancyDataForRespond(
                vacancyId = vacancyId,
                vacancyType = vacancyType,
                responseUrl = responseUrl,
                advContext = advContext,
                hhtmLabel = searchVacancyParams.hhtmLabel,
                canShowConfetti = true,
                vacancyUrl = vacancyUrl,
                vacancyName = vacancyName,
                immediateRedirectVacancyId = immediateRedirectVacancyId,
                immediateRedirectUrl = immediateRedirectUrl,
                requestDataModel = requestDataModel,
            )
        )
    }

    /**
     * The contacts view is tracked with the employer's name before the interactor is asked to show
     * the contacts.
     */
    override fun onContactsClicked(vacancyId: String, employer: Employer, advContext: String?, hhtmFromLabel: String?, hhtmSourceLabel: String?) {
        vacancyShowContactsAnalytics.track(vacancyId, employer.name)

        interactor.showContacts(vacancyId, employer, advContext)
    }

    override fun onVacancyCardLongClicked(vacancy: VacancyCardCommonData) {
        // The card data is first converted to a SmallVacancy. The two form names distinguish a
        // request to hide the vacancy from a request to hide its employer.
        hiddenSource.openVacancyAuthFlow(
            smallVacancy = smallVacancyConverter.convert(vacancy),
            hhtmLabel = searchVacancyParams.hhtmLabel,
            vacancyAuthRequestFormName = "search_vacancy_hide",
            employerAuthRequestFormName = "search_employer_hide",
        )
    }

    override fun onChatClicked(chats: List<ChatInfo>) {
        // Uses the same shortVacancyAction as opening a vacancy. Only the context part of the
        // label is passed here.
        routerDependency.openChatSelection(
            action = searchVacancyParams.shortVacancyAction,
            params = ChatSelectionParams(chats),
            hhtmContext = searchVacancyParams.hhtmLabel.context,
        )
    }

    override fun onFavoriteIconClicked(vacancyId: String, isFavorite: Boolean, advContext: String?, isFromRecommendedVacancy: Boolean) {
        // The current favorite flag is passed on unchanged, so deciding the new state is left to
        // the interactor.
        interactor.changeFavoriteStatus(vacancyId, isFavorite, advContext)
    }
}
