package ru.hh.applicant.feature.chat.chat_screen.presentation.converter

import resource.Resource
import chatconfig.ChatConfig
import chat.screen.api.ChatStatus
import errorstrings.ErrorStringRes
import app.chat.event.ChatDataState
import app.chat.event.ChatState
import app.chat.state.ChatCompoundState
import norletec.ChatNorleTec
import chat.message2.ChatMessage
import chat.messages.MessageListUiConverterModel
import chat.ui.ChatEnableNotifications
import chatlisteners.ChatClickListeners
import chatlisteners.ChatShownListeners
import cells.base.BaseCell
import chatstrings.ChatStringRes
import app.res.ResourceIds
import applicantdeps.ApplicantChatDeps
import onlinestatus.toLastActivityText
import ru.hh.applicant.feature.chat.chat_screen.presentation.ChatUiState
import ru.hh.applicant.feature.chat.chat_screen.presentation.ApplicantNegotiationChatUiState
import ru.hh.applicant.feature.chat.chat_screen.presentation.menu.ChatMenuActionsFactory
import ru.hh.shared.core.chat.chat_screen.mvi.notifications.ChatNotificationsFeature
import ru.hh.shared.core.chat.chat_screen.presentation.converter.messages.ChatMessagesMerger
import ru.hh.shared.core.chat.domain.ChatWriteBlockedReason
import ru.hh.shared.core.chat.domain.chat.ChatType
import ru.hh.shared.core.model.chat.ChatParticipantRole
import ru.hh.shared.core.model.chat.hasRole
import ru.hh.shared.core.model.negotiation.NegotiationsState
import ru.hh.shared.core.network.network_source.exception.BadRequestException
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import ru.hh.shared.core.network.network_source.exception.NotFoundPathResourceException
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionItem
import ru.hh.shared.core.ui.design_system.organisms.zero_state.ZeroStateView
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.framework.online_status.OnlineStatusConverter
import ru.hh.shared.feature.chat.core.ui.converter.ChatInputUiConverter
import ru.hh.shared.feature.chat.core.ui.converter.ChatLinkPreviewUiConverter
import ru.hh.shared.feature.chat.core.ui.converter.ChatListContentSpacings
import ru.hh.shared.feature.chat.core.ui.converter.ChatQuickRepliesConverter
import ru.hh.shared.feature.chat.core.ui.converter.ChatUiEnableNotificationsConverter
import ru.hh.shared.feature.chat.core.ui.converter.message.ChatMessageListUiConverter
import ru.hh.shared.feature.chat.core.ui.extension.addChatInfo
import ru.hh.shared.feature.chat.core.ui.extension.addNewMessagesDelimiter
import ru.hh.shared.feature.chat.core.ui.extension.applySpacings
import ru.hh.shared.feature.chat.core.ui.extension.plusQuickReplies
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantNegotiationChatUiStateConverter(
    private val chatConfig: ChatConfig,
    private val resources: ResourceSource,
    private val chatExperimentsDeps: ChatStatus,
    private val messagesMerger: ChatMessagesMerger,
    private val messageListUiConverter: ChatMessageListUiConverter,
    private val notificationsConverter: ChatUiEnableNotificationsConverter,
    private val chatListContentSpacings: ChatListContentSpacings,
    private val onlineStatusConverter: OnlineStatusConverter,
    private val chatInputUiConverter: ChatInputUiConverter,
    private val writeBlockReasonConverter: ApplicantChatUiWriteBlockReasonConverter,
    private val emptyMessageConverter: ApplicantChatUiEmptyMessageConverter,
    private val resumeConverter: ChatUiResumeConverter,
    private val chatLinkPreviewUiConverter: ChatLinkPreviewUiConverter,
    private val chatQuickRepliesConverter: ChatQuickRepliesConverter,
    private val applicantChatDeps: ApplicantChatDeps,
    private val chatMenuActionsFactory: ChatMenuActionsFactory,
) {
    private fun buildNorleTec(state: ChatDataState): ChatNorleTec? {
        // No vacancy means no vacancy info block.
        val vacancy = state.vacancy ?: return null
        // A null negotiation or state falls through to the visible status text. Only HIDDEN gives
        // the hidden text.
        val vacancyStatusText = if (state.negotiation?.negotiationState?.state == NegotiationsState.HIDDEN) {
            ChatStringRes.negotiationHiddenStatus
        } else {
            ChatStringRes.negotiationVisibleStatus
        }.let(resources::getString)

        return ChatNorleTec(
            vacancyStatusText = vacancyStatusText,
            vacancyId = vacancy.id,
            name = vacancy.name,
            employerName = vacancy.employerName,
            isArchived = vacancy.isArchived,
            requestData = vacancy.requestData,
        )
    }

    private fun buildMessages(
        state: ChatState,
        dataState: ChatDataState,
        clickListeners: ChatClickListeners,
        elementShownListeners: ChatShownListeners,
    ): List<BaseCell> = messageListUiConverter.convert(
        MessageListUiConverterModel(
            messages = messagesMerger.merge(dataState.messages, dataState.pendingMessages, state.pendingEditedMessages),
            chatInfo = dataState.chatInfo,
            currentParticipant = dataState.currentParticipant,
            myPosterDate = dataState.negotiation?.myPosterDate,
            vacancyId = dataState.vacancy?.id,
            clickListeners = clickListeners,
            elementShownListeners = elementShownListeners,
        )
    )

    private fun buildContent(
        state: ChatState,
        dataState: ChatDataState,
        notificationsState: ChatNotificationsFeature.State,
        quickReplies: List<ChatMessage>,
        clickListeners: ChatClickListeners,
        elementShownListeners: ChatShownListeners,
    ): ChatUiState.DataUiState {
        // Order matters here. The new-messages delimiter is placed among the message cells before
        // the empty message, write block, banner, quick replies and chat info are added. Spacings
        // come last so they cover every cell added above.
        val messages = buildMessages(state, dataState, clickListeners, elementShownListeners)
            .addNewMessagesDelimiter(dataState.lastReadMessageId)
            .addEmptyMessage(dataState)
            .addWriteBlock(dataState, clickListeners.chatBlockedInfoClickListener)
            .addNotifications(notificationsState, dataState, clickListeners.enableNotificationsClickListener)
            .plusQuickReplies(
                chatQuickRepliesConverter.convert(
                    messages = quickReplies,
                    clickListener = clickListeners.chatQuickReplyClickListener,
                    shownListener = elementShownListeners.chatQuickRepliesShownListener,
                )
            )
            .addChatInfo(dataState.chatInfo)
            .applySpacings(chatListContentSpacings)

        // Menu actions depend only on ChatState, not on the loaded data.
        val menuActions = chatMenuActionsFactory.menuActionsFor(state)

        val menuItems = buildMenuItems(state, dataState)

        return ChatUiState.DataUiState(
            resume = resumeConverter.convert(
                chatType = state.chatType,
                myResume = dataState.myResume,
                allParticipants = dataState.participants
            ),
            norleTec = buildNorleTec(dataState),
            messages = messages,
            isLoading = dataState.isLoading,
            menuItems = menuItems,
            menuActions = menuActions,
            emptyState = buildEmptyState(state),
            hasMenu = if (chatExperimentsDeps.isChatAvailable()) menuActions.isNotEmpty() else menuItems.isNotEmpty()
        )
    }

    /**
     * Only NEGOTIATION and COMMON chats get a menu. QuitFromChat is always present for them.
     * ShowChatParticipants appears only when the participant list is not empty.
     */
    private fun buildMenuItems(state: ChatState, dataState: ChatDataState): List<ActionItem> = when (state.chatType) {
        ChatType.NEGOTIATION -> listOfNotNull(
            ru.hh.shared.feature.chat.core.ui.menu.ChatMenuAction.OpenVacancy,
            ru.hh.shared.feature.chat.core.ui.menu.ChatMenuAction.ShowChatParticipants.takeIf { dataState.participants.isNotEmpty() },
            ru.hh.shared.feature.chat.core.ui.menu.ChatMenuAction.QuitFromChat
        )

        ChatType.COMMON -> listOfNotNull(
            ru.hh.shared.feature.chat.core.ui.menu.ChatMenuAction.NotifyAdmin.takeIf {
                // NotifyAdmin is offered only when a MENTOR or CLIENT is among the participants.
                dataState.participants.hasRole(ChatParticipantRole.Name.MENTOR) ||
                    dataState.participants.hasRole(ChatParticipantRole.Name.CLIENT)
            },
            ru.hh.shared.feature.chat.core.ui.menu.ChatMenuAction.ShowChatParticipants.takeIf { dataState.participants.isNotEmpty() },
            ru.hh.shared.feature.chat.core.ui.menu.ChatMenuAction.QuitFromChat
        )

        else -> emptyList()
    }.map { it.asActionItem() }

    private fun List<BaseCell>.addEmptyMessage(
        state: ChatDataState,
    ): List<BaseCell> = emptyMessageConverter.prependEmptyMessage(this, state)

    private fun List<BaseCell>.addNotifications(
        notificationsState: ChatNotificationsFeature.State,
        dataState: ChatDataState,
        onEnableNotificationsClick: () -> Unit,
    ): List<BaseCell> = notificationsConverter.addEnableNotifications(
        this,
        ChatEnableNotifications(
            areNotificationsEnabled = notificationsState.areNotificationsEnabled,
            isBannerClosed = notificationsState.isBannerClosed,
            isWriteBlocked = dataState.writeBlockedReason != null,
        ),
        onEnableNotificationsClick
    )

    private fun List<BaseCell>.addWriteBlock(
        dataState: ChatDataState,
        onClick: (ChatWriteBlockedReason) -> Unit,
    ): List<BaseCell> = writeBlockReasonConverter.addWriteBlockReason(this, dataState, onClick)

    private fun getLastActivityText(state: ChatState): String? {
        // The most recently active participant other than the current user
        val lastActivity = state.chatData.dataOrNull()
            ?.participants
            ?.filter { !it.isCurrentUser }
            ?.maxByOrNull { it.activity?.lastActivityAt?.time ?: 0L }
        // Participants with no activity timestamp rank as 0, so any timestamped participant wins.
        // With no other participants, null is passed to the converter.
        return onlineStatusConverter.convert(lastActivity?.activity).let(::toLastActivityText)
    }

    private fun buildErrorState(error: Throwable): ZeroStateView.Model {
        // No-internet offers only retry. Not-found and bad-request offer only back, with no retry.
        // Any other error offers both.
        return when (error) {
            is NoInternetConnectionException -> ZeroStateView.Model(
                icon = ResourceIds.errorIllustration,
                title = resources.getString(ErrorStringRes.noInternetTitle),
                description = resources.getString(ErrorStringRes.noInternetDescription),
                primaryActionText = resources.getString(ErrorStringRes.retryAction)
            )
            is NotFoundPathResourceException, is BadRequestException -> ZeroStateView.Model(
                icon = ResourceIds.errorIllustration,
                title = resources.getString(ChatStringRes.chatNotFoundTitle),
                description = resources.getString(ChatStringRes.chatNotFoundDescription),
                secondaryActionText = resources.getString(ErrorStringRes.backAction)
            )
            else -> ZeroStateView.Model(
                icon = ResourceIds.errorIllustration,
                title = resources.getString(ErrorStringRes.genericErrorTitle),
                description = resources.getString(ErrorStringRes.genericErrorDescription),
                primaryActionText = resources.getString(ErrorStringRes.retryAction),
                secondaryActionText = resources.getString(ErrorStringRes.backAction)
            )
        }
    }

    private fun buildChatState(
        state: ChatCompoundState,
        clickListeners: ChatClickListeners,
        elementShownListeners: ChatShownListeners,
    ): ChatUiState = when (val dataState = state.chatState.chatData) {
        is Resource.Empty, is Resource.Loading -> ChatUiState.LoadingUiState()

        is Resource.Failure -> ChatUiState.ErrorUiState(buildErrorState(dataState.error))

        is Resource.Success -> buildContent(
            state = state.chatState,
            dataState = dataState.data,
            notificationsState = state.chatNotificationsState,
            quickReplies = state.quickReplyState.quickReplies,
            clickListeners = clickListeners,
            elementShownListeners = elementShownListeners,
        )
    }

    fun createState(
        state: ChatCompoundState,
        clickListeners: ChatClickListeners,
        elementShownListeners: ChatShownListeners,
    ): ApplicantNegotiationChatUiState = ApplicantNegotiationChatUiState(
        data = buildChatState(state, clickListeners, elementShownListeners),
        subtitle = state.chatState.subtitle,
        lastActivityText = getLastActivityText(state.chatState),
        toolbarTitle = state.chatState.subtitle,
        inputUiState = chatInputUiConverter.convert(state.chatState.chatData.dataOrNull(), chatConfig.inputConfig),
        linkPreviewUiState = chatLinkPreviewUiConverter.convert(state.chatLinkPreviewState.linkPreview)
    )

    /**
     * Returns an empty string for non-data states and when the input is disabled. Otherwise it
     * returns the draft text, falling back to the current input text.
     */
    fun getSubtitle(state: ApplicantNegotiationChatUiState): String = when (val data = state.data) {
        is ChatUiState.DataUiState -> when {
            !state.inputUiState.isEnabled -> ""
            else -> state.inputUiState.draftText ?: state.inputUiState.text
        }

        else -> ""
    }

    private fun buildEmptyState(chatState: ChatState): ZeroStateView.Model? = when {
        // A rules violation is the only case that yields an empty-state model. The support contact
        // is formatted into its description.
        chatState.ownerViolatesRules -> ZeroStateView.Model(
            title = resources.getString(ChatStringRes.rulesViolationTitle),
            description = resources.getFormattedString(ChatStringRes.rulesViolationDescription, applicantChatDeps.supportContact),
        )

        else -> null
    }
}
