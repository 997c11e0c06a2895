/*
 * Runs the sheet shown after a resume is published, which lists recommended vacancies and offers a
 * salary input. State and news come from the aggregator, and the converter turns each state into
 * Compose UI state, passing along a card click listener. User input is forwarded to the aggregator
 * as Action values, and navigation goes through the router, mostly after publishing
 * CloseBottomSheet. Feature news become snack-bar messages, and loading starts when the first
 * attach sends Reload.
 */
package ru.hh.applicant.feature.resume.publish_success_dialog.presentation

import androidx.compose.runtime.Stable
import commonres.ErrorStringRes
import app.resume.publish2.toHhtmContext
import io.reactivex.Observable
import publishsources.ResumePublishFavoriteSource
import publishsources.ResumePublishHiddenSource
import publishsources.ResumePublishResponseSource
import publishsources.ResumePublishSuccessRouter
import publishstate.ResumePublishAggregatedState
import ui.resumepublishsuccess.ResumePublishSuccessComposeUiState
import ui.resumepublishsuccess.ResumePublishSuccessEffect
import ru.hh.applicant.core.model.hhtm.HhtmLabelConst
import ru.hh.applicant.core.model.resume.pay_service.BrileVoType
import ru.hh.applicant.core.model.vacancy.VacancyDataForRespond
import ru.hh.applicant.feature.resume.core.analytics.ResumeVeldeRaAnalytics
import ru.hh.applicant.feature.resume.publish_success_dialog.PublishSuccessStrings
import ru.hh.applicant.feature.resume.publish_success_dialog.domain.mvi.ResumePublishEditFeature
import ru.hh.applicant.feature.resume.publish_success_dialog.domain.mvi.ResumePublishVacanciesAggregator
import ru.hh.applicant.feature.resume.publish_success_dialog.presentation.converter.ResumePublishSuccessComposeUiConverter
import ru.hh.shared.core.dictionaries.domain.model.VacancyType
import ru.hh.shared.core.model.chat.ChatInfo
import ru.hh.shared.core.model.chat.ChatSelectionParams
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.model.vacancy.Employer
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickData
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickListener
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardCommonData
import toothpick.InjectConstructor

/**
 * The four type arguments are, in order, the one-off effect, the UI state, the aggregated domain
 * state and the feature news; the overridden observables below supply the last two.
 */
@InjectConstructor
@Stable
internal class ResumePublishDialogViewModel(
    override val schedulers: SchedulersProvider,
    private val params: ResumePublishSuccessParams,
    private val routerSource: ResumePublishSuccessRouter,
    private val responseSource: ResumePublishResponseSource,
    private val favoriteSource: ResumePublishFavoriteSource,
    private val resourceSource: ResourceSource,
    private val hiddenSource: ResumePublishHiddenSource,
    private val resumeVeldeRaAnalytics: ResumeVeldeRaAnalytics,
    private val converter: ResumePublishSuccessComposeUiConverter,
    private val aggregator: ResumePublishVacanciesAggregator,
) : MviViewModel<
    ResumePublishSuccessEffect,
    ResumePublishSuccessComposeUiState,
    ResumePublishAggregatedState,
    ResumePublishEditFeature.News
>() {

    private val stateObservable = aggregator.stateObservable
    private val newsObservable = aggregator.newsObservable
    // clickListener is declared further down, but this lambda reads it on each call rather than at
    // creation, so it must not be invoked before construction finishes.
    override val uiStateConverter: (ResumePublishAggregatedState) -> ResumePublishSuccessComposeUiState = { state ->
        converter.convert(state, clickListener)
    }

    // Handed to the converter with every state, so the callbacks of each rendered vacancy card
    // lead back into this view model.
    private val clickListener = object : VacancyCardClickListener {
        // The error cell's retry sends the same Reload action as reloadVacancies.
        override val onErrorCellClick: () -> Unit = {
            aggregator.accept(ResumePublishVacanciesAggregator.Action.Reload)
        }

        override fun onVacancyCardLongClicked(vacancy: VacancyCardCommonData) {
            // The card carries only an id, so the full vacancy is looked up in the aggregator; if
            // the lookup returns null, the long click does nothing.
            aggregator.findVacancy(vacancyId = vacancy.vacancyId)?.let { vacancy ->
                hiddenSource.hide(vacancy = vacancy, hhtmLabel = HhtmLabelConst.hhtmLabel())
            }
        }

        override fun onContactsClicked(vacancyId: String, employer: Employer, advContext: String?, hhtmFromLabel: String?, hhtmSourceLabel: String?) {
            // The sheet is closed first so the employer screen is not opened underneath it; the
            // chat and vacancy handlers below use the same order.
            publish(ResumePublishSuccessEffect.CloseBottomSheet)
            routerSource.openEmployerVacancies(
                vacancyId = vacancyId,
                employer = employer,
                hhtmLabel = HhtmLabelConst.hhtmLabel(),
                advContext = advContext,
            )
        }

        override fun onChatClicked(chats: List<ChatInfo>) {
            publish(ResumePublishSuccessEffect.CloseBottomSheet)
            routerSource.openChatSelection(
                params = ChatSelectionParams(chats = chats),
                hhtmContext = params.toHhtmContext(),
            )
        }

        override fun onVacancyCardClicked(data: VacancyCardClickData) {
            publish(ResumePublishSuccessEffect.CloseBottomSheet)
            routerSource.openVacancy(data, HhtmLabelConst.hhtmLabel())
        }

        // Unlike the other card navigation handlers, responding leaves the sheet open.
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
            // isFromRecommendations is always true here, while the caller's
            // isFromRecommendedVacancy is passed through separately.
            responseSource.respond(
                VacancyDataForRespond(
                    vacancyId = vacancyId,
                    vacancyType = vacancyType,
                    responseUrl = responseUrl,
                    advContext = advContext,
                    hhtmLabel = HhtmLabelConst.hhtmLabel(),
                    isFromRecommendations = true,
                    vacancyUrl = vacancyUrl,
                    vacancyName = vacancyName,
                    immediateRedirectVacancyId = immediateRedirectVacancyId,
                    immediateRedirectUrl = immediateRedirectUrl,
                    isFromRecommendedVacancy = isFromRecommendedVacancy,
                    requestDataModel = requestDataModel,
                )
            )
        }

        override fun onFavoriteIconClicked(vacancyId: String, isFavorite: Boolean, advContext: String?, isFromRecommendedVacancy: Boolean) {
            // Sends the negated flag, so isFavorite=true asks to unfavorite. Errors are swallowed
            // by onErrorComplete, the work runs on the io scheduler, and the subscription is
            // disposed when the view model is cleared.
            favoriteSource.setFavorite(vacancyId, !isFavorite, HhtmLabelConst.hhtmLabel(), advContext)
                .onErrorComplete()
                .subscribeOn(schedulers.io())
                .subscribe()
                .disposeOnCleared()
        }
    }

    // Both streams are the aggregator's, taken once at construction.
    override val featureNewsObservable: Observable<ResumePublishEditFeature.News>
        get() = newsObservable
    override val featureStateObservable: Observable<ResumePublishAggregatedState>
        get() = stateObservable

    fun onSalaryCurrencySelected(currencyCode: String) {
        aggregator.accept(ResumePublishVacanciesAggregator.Action.CurrencySelected(currencyCode))
    }

    fun reloadVacancies() {
        aggregator.accept(ResumePublishVacanciesAggregator.Action.Reload)
    }

    // The analytics event is sent before the sheet closes and the resume with the same id is
    // opened.
    fun onPublishConfirmed() {
        resumeVeldeRaAnalytics.trackBrileVo(
            brileVoType = BrileVoType.MARK_RESUME,
            resumeId = params.resumePublicationEvent.resume.id,
        )
        publish(ResumePublishSuccessEffect.CloseBottomSheet)
        routerSource.openResume(params.resumePublicationEvent.resume.id)
    }

    // Closes through the router directly, without publishing CloseBottomSheet.
    fun onCloseClick() {
        routerSource.close()
    }

    fun onSalaryInputClick() {
        aggregator.accept(ResumePublishVacanciesAggregator.Action.SalaryInputClick)
    }

    fun onSalaryAmountChanged(salaryAmount: String) {
        aggregator.accept(ResumePublishVacanciesAggregator.Action.SalaryAmountChanged(salaryAmount))
    }

    // The initial vacancy load happens only here, after the base class has handled the first
    // attach.
    override fun onFirstAttach() {
        super.onFirstAttach()
        aggregator.accept(ResumePublishVacanciesAggregator.Action.Reload)
    }

    // Only gaining focus is reported; losing focus sends nothing.
    fun onSalaryFocusChanged(isFocused: Boolean) {
        if (isFocused) {
            aggregator.accept(ResumePublishVacanciesAggregator.Action.SalaryFocused)
        }
    }

    // Success gives a positive snack with the success text. Failure gives a negative one whose
    // text is the no-internet string for NoInternetConnectionException and the generic error
    // string for any other error.
    override fun processNews(news: ResumePublishEditFeature.News) {
        val isPositive = news is ResumePublishEditFeature.News.Success
        // This when is an expression with no else, so it compiles only while these two are the
        // only News subtypes; a new subtype needs its own branch.
        val messageId = when (news) {
            is ResumePublishEditFeature.News.Success -> PublishSuccessStrings.successMessageRes
            is ResumePublishEditFeature.News.Failure -> {
                if (news.error is NoInternetConnectionException) {
                    ErrorStringRes.noInternetRes
                } else {
                    ErrorStringRes.genericErrorRes
                }
            }
        }

        val message = resourceSource.getString(messageId)
        publish(ResumePublishSuccessEffect.SnackMessage(message, isPositive))
    }
}
