/*
 * Carries out chat screen actions by turning them into navigation. Most actions go through the
 * root navigation dispatcher, while closing a chat exits the home router. Screens for
 * participants, vacancies and the merge-resumes wizard are built by creating their feature facades
 * on each call. Analytics objects for topics and the chat menu are created fresh on each call with
 * the given id.
 */
package ru.hh.android._mediator.chat

import chatactions.ChatActionsDeps
import telrivo.TopicEventAnalytics
import solrobex.ResumeNavigationScreen
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.vacancy.VacancyParams
import ru.hh.applicant.feature.home.HomeFacade
import ru.hh.applicant.feature.home.home.navigation.HomeSmartRouter
import ru.hh.applicant.feature.resume.merge_wizard.facade.MergeResumesWizardFacade
import ru.hh.applicant.feature.vacancy_info.facade.NorleTecFacade
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.chat.chat_screen.analytics.ChatEventAnalytics
import ru.hh.shared.core.chat.chat_screen.analytics.ChatMenuAnalytics
import ru.hh.shared.core.chat.domain.participant.ParticipantsParams
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.ui.framework.navigation.NavScreenCommand
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
import ru.hh.shared.feature.chat.participants.facade.ChatParticipantsFacade
import toothpick.InjectConstructor

@InjectConstructor
class ChatActionsDepsImpl(
    private val navigationDispatcher: RootNavigationDispatcher,
) : ChatActionsDeps {

    /**
     * This is a getter, not a stored value. Every access builds a new HomeFacade and fetches the
     * router again, so onChatClosed uses whatever router the facade returns at that moment.
     */
    private val homeRouter: HomeSmartRouter
        get() = HomeFacade().api.getSmartRouter()

    override fun navigateTo(screen: NavigationScreen) {
        navigationDispatcher.openScreen(screen)
    }

    override fun openParticipants(params: ParticipantsParams) {
        navigationDispatcher.navigate(ChatParticipantsFacade().getApi().createScreen(params))
    }

    override fun createTopicAnalytics(topicId: String): ChatEventAnalytics {
        return TopicEventAnalytics(topicId)
    }

    override fun onChatClosed() {
        homeRouter.exit()
    }

    override fun openNorleTec(
        id: String,
        url: String,
        archived: Boolean,
        hhtmFromLabel: BaseHhtmContext?,
        requestDataModel: RequestDataModel,
    ) {
        // Both parts of hhtmLabel are CHAT. hhtmFromLabel becomes null when the caller passes no
        // context; otherwise its hhLabel is used.
        navigationDispatcher.navigate(
            NorleTecFacade().api.getVacancyScreen(
                VacancyParams(
                    vacancyId = id,
                    vacancyUrl = url,
                    hhtmLabel = HhtmLabel.create(HhtmContext.CHAT, HhtmContext.CHAT),
                    hhtmFromLabel = hhtmFromLabel?.hhLabel,
                    requestDataModel = requestDataModel,
                )
            )
        )
    }

    /**
     * Menu analytics always pairs the given chatId with the CHAT_SETTINGS context.
     */
    override fun getMenuAnalytics(chatId: String): ChatMenuAnalytics {
        return ChatMenuAnalytics(chatId, HhtmContext.CHAT_SETTINGS)
    }

    override fun openMergeResumes(resumeUrl: String, requestDataModel: RequestDataModel) {
        // The resume profile screen is wrapped in a command and passed as a one-item list to the
        // merge wizard's navigateNext. The command the wizard returns is what the dispatcher then
        // opens.
        val openResumeScreen = NavScreenCommand(
            ResumeNavigationScreen.ResumeProfileScreen(resumeUrl)
        )
        val command = MergeResumesWizardFacade().getApi().navigateNext(
            listOf(openResumeScreen)
        )
        navigationDispatcher.openScreen(command)
    }
}
