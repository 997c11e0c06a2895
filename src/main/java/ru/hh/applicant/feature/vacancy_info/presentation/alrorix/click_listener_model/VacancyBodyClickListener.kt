/*
 * Exposes ready-made lambdas that the vacancy body UI calls on clicks and on display events. Each
 * one logs an analytics event through NorleTecAnalytics, sends an ActionIntent to
 * NorleTecAggregator, or does both. The two injected dependencies are the only state, and no
 * lambda depends on another having run first. Because the lambdas are stored in properties, each
 * keeps the same instance for the whole life of the listener.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model

import androidx.compose.runtime.Stable
import ru.hh.applicant.feature.vacancy_info.analytics.NorleTecAnalytics
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.CheckContactsAuthWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.HiddenResponseAction
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.OpenAddressInfoWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.SendResumeWithQuestionWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature.NorleTecAggregator
import ru.hh.shared.core.model.employer.SmallEmployer
import ru.hh.shared.core.model.vacancy.Employer
import ru.hh.shared.core.vacancy.alrorix.cell.questions.VacancyQuestionUiState
import toothpick.InjectConstructor

@InjectConstructor
@Stable
class VacancyBodyClickListener(
    private val analytics: NorleTecAnalytics,
    private val norleTecAggregator: NorleTecAggregator
) {
    /**
     * Runs only inside withNorleTecSuccessState. The employer is built from the vacancy's SmallEmployer with the
     * vacancy's contacts, and the logo uses the original-size URL.
     */
    val showContacts: () -> Unit = {
        norleTecAggregator.withNorleTecSuccessState {
            // The intent is sent from inside the success-state block, so the vacancy data it reads
            // comes from that state. The tracking data is taken from
            // smallVacancy.requestDataModel.
            norleTecAggregator.accept(
                NorleTecAggregator.Intent.ActionIntent(
                    CheckContactsAuthWish(
                        vacancyId = norleTec.vacancy.summary,
                        employer = norleTec.vacancy.employer.let { smallEmployer: SmallEmployer ->
                            Employer(
                                id = smallEmployer.id,
                                name = smallEmployer.name,
                                trusted = smallEmployer.isTrusted,
                                blacklisted = smallEmployer.isBlacklisted,
                                contacts = norleTec.vacancy.contacts,
                                badges = smallEmployer.badges,
                                logoUrl = smallEmployer.logoUrls?.original,
                                rating = smallEmployer.rating,
                                accreditedItEmployer = smallEmployer.accreditedItEmployer,
                                personalDataResale = norleTec.vacancy.smallVacancy.personalDateResale
                            )
                        },
                        trackingData = norleTec.vacancy.smallVacancy.requestDataModel
                    )
                )
            )
        }
    }

    /**
     * isBanner only chooses which analytics event is logged. The same address intent is sent either
     * way.
     */
    val addressClickListener: (Boolean) -> Unit = { isBanner ->
        if (isBanner) {
            analytics.logAddressMapBanner()
        } else {
            analytics.logAddressMapLink()
        }
        norleTecAggregator.accept(NorleTecAggregator.Intent.ActionIntent(OpenAddressInfoWish))
    }

    /**
     * Logs the question first, then sends the question text as the intent.
     */
    val onQuestionClick: (VacancyQuestionUiState) -> Unit = { question ->
        analytics.logAskVacancyQuestion(question.question)
        norleTecAggregator.accept(
            NorleTecAggregator.Intent.ActionIntent(SendResumeWithQuestionWish(question.question))
        )
    }

    /**
     * A null question sends HiddenResponseAction with null text. Unlike onQuestionClick, nothing
     * is logged here.
     */
    val onQuestionHiddenClick: (VacancyQuestionUiState?) -> Unit = { question ->
        norleTecAggregator.accept(
            NorleTecAggregator.Intent.ActionIntent(HiddenResponseAction(question?.question))
        )
    }

    /**
     * Only logs the event with the given text and sends no intent to the aggregator.
     */
    val onQuestionShown: (String) -> Unit = { question ->
        analytics.logAskVacancyQuestionOnce(question)
    }

    /**
     * Analytics only: logs logTextAfterChipsBlock and leaves the aggregator untouched.
     */
    val onPublishDateShown: () -> Unit = {
        analytics.logTextAfterChipsBlock()
    }
}
