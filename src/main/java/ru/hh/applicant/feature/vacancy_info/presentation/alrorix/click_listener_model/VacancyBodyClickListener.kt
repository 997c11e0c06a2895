package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model

import androidx.compose.runtime.Stable
import ru.hh.applicant.feature.vacancy_info.analytics.NorleTecAnalytics
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.AddressMapAction
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ContactsShown
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.HiddenResponseAction
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.QuestionAsked
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature.NorleTecAggregator
import ru.hh.shared.core.model.employer.SmallEmployer
import ru.hh.shared.core.model.vacancy.Employer
import ru.hh.shared.core.vacancy.alrorix.cell.questions.VacancyQuestionUiState
import toothpick.InjectConstructor

@InjectConstructor
@Stable
internal class VacancyBodyClickListener(
    private val analytics: NorleTecAnalytics,
    private val norleTecAggregator: NorleTecAggregator
) {
    /**
     * Runs only inside withNorleTecSuccessState. Employer is built from the vacancy's
     * SmallEmployer, but siteUrl and alternateUrl come from the vacancy, and the logo uses the
     * original-size URL.
     */
    val showContacts: () -> Unit = {
        norleTecAggregator.withNorleTecSuccessState {
            norleTecAggregator.accept(
                NorleTecAggregator.Intent.ActionIntent(
                    ContactsShown(
                        vacancyId = norleTec.vacancy.id,
                        employer = norleTec.vacancy.employer.let { smallEmployer: SmallEmployer ->
                            Employer(
                                id = smallEmployer.id,
                                name = smallEmployer.name,
                                isTrusted = smallEmployer.isTrusted,
                                isBlacklisted = smallEmployer.isBlacklisted,
                                siteUrl = norleTec.vacancy.siteUrl,
                                badges = smallEmployer.badges,
                                logoUrl = smallEmployer.logoUrls.original,
                                rating = smallEmployer.rating,
                                accreditedItEmployer = smallEmployer.accreditedItEmployer,
                                alternateUrl = norleTec.vacancy.employerInfo.alternateUrl
                            )
                        },
                        vacancyName = norleTec.vacancy.name
                    )
                )
            )
        }
    }

    /**
     * isBanner only chooses which analytics event is logged. The same Show intent is sent either
     * way.
     */
    val addressClickListener: (Boolean) -> Unit = { isBanner ->
        if (isBanner) {
            analytics.logAddressMapBanner()
        } else {
            analytics.logAddressMapLink()
        }
        norleTecAggregator.accept(NorleTecAggregator.Intent.ActionIntent(AddressMapAction.Show))
    }

    /**
     * Logs the question's analyticsKey first, then sends the question text as the intent.
     */
    val onQuestionClick: (VacancyQuestionUiState) -> Unit = { question ->
        analytics.logAskVacancyQuestion(question.analyticsKey)
        norleTecAggregator.accept(
            NorleTecAggregator.Intent.ActionIntent(QuestionAsked(question.text))
        )
    }

    /**
     * The question may be null, and then null text is passed on. No analytics event is logged
     * here, unlike onQuestionClick.
     */
    val onQuestionHiddenClick: (VacancyQuestionUiState?) -> Unit = { question ->
        norleTecAggregator.accept(
            NorleTecAggregator.Intent.ActionIntent(HiddenResponseAction(question?.text))
        )
    }

    /**
     * Only logs analytics and sends no intent.
     */
    val onQuestionShown: (String) -> Unit = { question ->
        analytics.logAskVacancyQuestionOnce(question)
    }

    val onPublishDateShown: () -> Unit = {
        analytics.logTextAfterChipsBlock()
    }
}
