/*
 * Turns the applicant chat's compound state into the screen's UI state. createState is the entry
 * point: it fills the top bar, input and link preview, and then picks a loading, error or content
 * state from the chat data's Resource. For loaded data, message cells come from merging stored,
 * pending and locally edited messages. The delimiter, empty-message, write-block, notification and
 * quick-reply items are then chained on, with spacings applied last. The menu is built twice, as
 * factory actions and as legacy action items, and a chat-availability check decides which one
 * controls visibility.
 */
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
import chat.negotiation.NegotiationState
import chat.messages.MessageListUiConverterModel
import chat.ui.ChatEnableNotifications
import chatlisteners.ChatClickListeners
import chatlisteners.ChatShownListeners
import cells.base.BaseCell
import chatstrings.ChatStringRes
import designres.ThemeDrawables
import applicantdeps.ApplicantChatDeps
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
import ru.hh.shared.core.chat.chat_screen.presentation.converter.ChatInputUiConverter
import ru.hh.shared.feature.chat.core.ui.converter.ChatLinkPreviewUiConverter
import ru.hh.shared.feature.chat.core.ui.converter.ChatListContentSpacings
import ru.hh.shared.core.chat.chat_screen.presentation.converter.ChatQuickRepliesConverter
import ru.hh.shared.feature.chat.core.ui.converter.ChatUiEnableNotificationsConverter
import ru.hh.shared.feature.chat.core.ui.converter.message.ChatMessageListUiConverter
import ru.hh.shared.feature.chat.core.ui.extension.addNewMessagesDelimiter
import ru.hh.shared.feature.chat.core.ui.extension.applySpacings
import ru.hh.shared.feature.chat.core.ui.extension.plusQuickReplies
import ru.hh.shared.core.ui.framework.online_status.OnlineStatus
import toothpick.InjectConstructor
import java.text.DateFormat

/**
 * The class keeps only injected dependencies in read-only fields, so every result depends only on
 * the state and listeners passed in.
 */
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
    /**
     * Builds the vacancy header and returns null when the chat has no vacancy. The status reads as
     * hidden only when the negotiation state is the Applicant variant and its state is HIDDEN. A
     * missing negotiation, another variant or any other state gives the visible text.
     */
    private fun buildNorleTec(state: ChatDataState): ChatNorleTec? {
        val vacancy = state.vacancy ?: return null
        val vacancyStatusText = if ((state.negotiation?.negotiationsState as? NegotiationState.Applicant)?.state == NegotiationsState.HIDDEN) {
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

    /**
     * Stored messages, pending messages and pending edits are merged before conversion, so unsent
     * and edited messages appear in the list. hasOldMessages is always passed as false.
     */
    private fun buildMessages(
        state: ChatState,
        dataState: ChatDataState,
        clickListeners: ChatClickListeners,
        elementShownListeners: ChatShownListeners,
    ): List<BaseCell> = messageListUiConverter.convert(
        MessageListUiConverterModel(
            messages = messagesMerger.merge(dataState.messages, dataState.pendingMessages, state.pendingEditedMessages),
            hasOldMessages = false,
            // The chat's data doesn't hold how far the other side read.
            lastViewedByOpponentMessageId = null,
            negotiationId = dataState.negotiation?.id,
            vacancyId = dataState.vacancy?.id,
            clickListeners = clickListeners,
            elementShownListeners = elementShownListeners,
        )
    )

    private fun buildContent(
        state: ChatState,
        dataState: ChatDataState,
        notificationsState: ChatNotificationsFeature.ChatNotificationState,
        quickReplies: List<ChatMessage>,
        clickListeners: ChatClickListeners,
        elementShownListeners: ChatShownListeners,
    ): ChatUiState.DataUiState {
        // The order of this chain matters, because each step works on the list returned by the
        // step before. The new-messages delimiter is placed among real messages before the
        // empty-message, write-block and notification items are added. Quick replies go after
        // those items, and spacings come last so they cover every added item.
        val messages = buildMessages(state, dataState, clickListeners, elementShownListeners)
            .addNewMessagesDelimiter(dataState.lastReadMessageId, resources.getString(ChatStringRes.newMessagesDelimiter))
            .addEmptyMessage(dataState)
            .addWriteBlock(dataState, clickListeners.chatBlockedInfoClickListener)
            .addNotifications(notificationsState, dataState, clickListeners.enableNotificationsClickListener)
            .plusQuickReplies(
                chatQuickRepliesConverter.convert(
                    messages = quickReplies,
                    clickListener = clickListeners.chatQuickReplyClickListener,
                    shownListener = elementShownListeners.onChatQuickRepliesShownListener,
                )
            )
            .applySpacings(chatListContentSpacings)

        // Two menus are built: new-style actions from the factory and legacy ActionItems. When
        // isChatAvailable() returns true, the new actions decide isMenuVisible. Otherwise the
        // legacy items decide it, and both lists are still passed on.
        val menuActions = chatMenuActionsFactory.menuActionsFor(state)

        val menuItems = buildMenuItems(state, dataState)

        // isLoadingPrevMessages is true only when the chat data is a Success marked as a refresh.
        // Any other status, or a Success that is not a refresh, gives false.
        return ChatUiState.DataUiState(
            resume = resumeConverter.convert(
                chatType = state.chatType,
                resume = dataState.chatAccessState,
                participants = dataState.participants
            ),
            vacancy = dataState.vacancy,
            norleTec = buildNorleTec(dataState),
            chatContent = messages,
            isLoadingPrevMessages = (state.chatData as? Resource.Success)?.isRefresh == true,
            oldMenuItems = menuItems,
            menuItems = menuActions,
            zeroStateParams = buildEmptyState(state),
            isMenuVisible = if (chatExperimentsDeps.isChatAvailable()) menuActions.isNotEmpty() else menuItems.isNotEmpty()
        )
    }

    /**
     * NEGOTIATION chats get open-vacancy, participants and quit. COMMON chats get notify-admin
     * only when a MENTOR or CLIENT is present, plus participants and quit. Any other chat type
     * gets no items. In both lists, participants appears only when participants are known, and
     * listOfNotNull drops every null from takeIf. For example, a COMMON chat with no participants
     * yields only QuitFromChat.
     */
    private fun buildMenuItems(state: ChatState, dataState: ChatDataState): List<ActionItem> = when (state.chatType) {
        ChatType.NEGOTIATION -> listOfNotNull(
            ru.hh.shared.feature.chat.core.ui.menu.ChatMenuAction.OpenVacancy,
            ru.hh.shared.feature.chat.core.ui.menu.ChatMenuAction.ShowChatParticipants.takeIf { dataState.participants.isNotEmpty() },
            ru.hh.shared.feature.chat.core.ui.menu.ChatMenuAction.QuitFromChat
        )

        ChatType.COMMON -> listOfNotNull(
            ru.hh.shared.feature.chat.core.ui.menu.ChatMenuAction.NotifyAdmin.takeIf {
                // Notify-admin needs at least one participant with either role; one match is
                // enough.
                dataState.participants.hasRole(ChatParticipantRole.Name.MENTOR) ||
                    dataState.participants.hasRole(ChatParticipantRole.Name.CLIENT)
            },
            ru.hh.shared.feature.chat.core.ui.menu.ChatMenuAction.ShowChatParticipants.takeIf { dataState.participants.isNotEmpty() },
            ru.hh.shared.feature.chat.core.ui.menu.ChatMenuAction.QuitFromChat
        )

        else -> emptyList()
    }.map { it.asActionItem(resources) }

    /**
     * These extension wrappers let buildContent read as a single chain. Each wrapper hands the
     * current list to its converter and returns whatever that converter builds.
     */
    private fun List<BaseCell>.addEmptyMessage(
        state: ChatDataState,
    ): List<BaseCell> = emptyMessageConverter.prependEmptyMessage(this, state)

    /**
     * The banner input shows whether writing is blocked, and a closed banner counts as not to be
     * shown. The actual placement and visibility are decided by the notifications converter.
     */
    private fun List<BaseCell>.addNotifications(
        notificationsState: ChatNotificationsFeature.ChatNotificationState,
        dataState: ChatDataState,
        onEnableNotificationsClick: () -> Unit,
    ): List<BaseCell> = notificationsConverter.addEnableNotifications(
        this,
        ChatEnableNotifications(
            isNotificationsEnabled = notificationsState.isNotificationsEnabled,
            isEnableNotificationsShown = !notificationsState.isBannerClosed,
            hasWriteBlockReason = dataState.writeBlockedReason != null,
        ),
        onEnableNotificationsClick
    )

    private fun List<BaseCell>.addWriteBlock(
        dataState: ChatDataState,
        onClick: (ChatWriteBlockedReason) -> Unit,
    ): List<BaseCell> = writeBlockReasonConverter.addWriteBlockReason(this, dataState, onClick)

    /**
     * Picks the other participant with the newest lastActivityAt. Participants without activity
     * count as time 0, so any known time beats them. If none has a time, maxByOrNull keeps the
     * first one. Missing data or no other participants gives null, which goes to the online-status
     * converter unchanged.
     */
    private fun getLastActivityText(state: ChatState): String? {
        // The most recently active participant other than the current user
        val lastActivity = state.chatData.data
            ?.participants
            ?.filter { !it.isCurrentUser }
            ?.maxByOrNull { it.userActivity?.lastActivityAt?.time ?: 0L }
        // A WasOnline time is formatted with DateFormat's SHORT date and SHORT time styles for the
        // JVM default locale.
        return onlineStatusConverter.convert(lastActivity?.userActivity).let(::toLastActivityText)
    }

    /**
     * Gives three error layouts that share one icon. No connection offers only retry. Not-found
     * and bad-request treat the chat as missing and offer only back, since retrying would not
     * help. Any other error offers both retry and back.
     */
    private fun buildErrorState(error: Throwable): ZeroStateView.Params {
        return when (error) {
            is NoInternetConnectionException -> ZeroStateView.Params(
                icon = ThemeDrawables.ic_exception_error_128,
                title = resources.getString(ErrorStringRes.noInternetTitle),
                description = resources.getString(ErrorStringRes.noInternetSubtitle),
                primaryActionText = resources.getString(ErrorStringRes.retryAction)
            )
            is NotFoundPathResourceException, is BadRequestException -> ZeroStateView.Params(
                icon = ThemeDrawables.ic_exception_error_128,
                title = resources.getString(ChatStringRes.chatNotFoundTitle),
                description = resources.getString(ChatStringRes.chatNotFoundDescription),
                secondaryActionText = resources.getString(ErrorStringRes.backAction)
            )
            else -> ZeroStateView.Params(
                icon = ThemeDrawables.ic_exception_error_128,
                title = resources.getString(ErrorStringRes.errorTitle),
                description = resources.getString(ErrorStringRes.genericErrorDescription),
                primaryActionText = resources.getString(ErrorStringRes.retryAction),
                secondaryActionText = resources.getString(ErrorStringRes.backAction)
            )
        }
    }

    /**
     * Empty and Loading both show the loader. Failure hands its error to buildErrorState. Only
     * Success builds content, and it also reads the notification and quick-reply states from the
     * compound state.
     */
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

    /**
     * Title, subtitle, last-activity text, input state and link preview are filled whatever the
     * data status is, so they exist while loading and on error too. The menu title reuses the
     * subtitle. The input converter receives the Resource's data as it is, which may be null when
     * nothing is loaded.
     */
    fun createState(
        state: ChatCompoundState,
        clickListeners: ChatClickListeners,
        elementShownListeners: ChatShownListeners,
    ): ApplicantNegotiationChatUiState = ApplicantNegotiationChatUiState(
        data = buildChatState(state, clickListeners, elementShownListeners),
        title = state.chatState.title,
        subtitle = state.chatState.subtitle,
        lastActivityText = getLastActivityText(state.chatState),
        menuTitle = state.chatState.subtitle,
        inputUiState = chatInputUiConverter.createInputState(state.chatState.chatData.data, state.chatLinkPreviewState.preview),
        linkPreviewUi = chatLinkPreviewUiConverter.convert(state.chatLinkPreviewState.preview)
    )

    /**
     * Returns an empty string unless content is shown and the input is enabled. In that case it
     * returns the draft text if set, else the current text. For example, an enabled input with a
     * null draftText and text "hi" gives "hi", while a disabled input gives "" whatever it holds.
     */
    fun getSubtitle(state: ApplicantNegotiationChatUiState): String = when (val data = state.data) {
        is ChatUiState.DataUiState -> when {
            !state.inputUiState.isEnabled -> ""
            else -> state.inputUiState.draftText ?: state.inputUiState.text
        }

        else -> ""
    }

    /**
     * A zero state appears only for an owner who violates the rules, with the support contact from
     * the applicant deps formatted into its description. Any other chat gets null, so content is
     * shown without a zero state.
     */
    private fun buildEmptyState(chatState: ChatState): ZeroStateView.Params? = when {
        chatState.isOwnerViolatesRules -> ZeroStateView.Params(
            title = resources.getString(ChatStringRes.rulesViolationTitle),
            description = resources.getFormattedString(ChatStringRes.rulesViolationDescription, applicantChatDeps.supportContact),
        )

        else -> null
    }

    /** The other side's online status as the bar's line: online now, or when last seen; none when unknown. */
    private fun toLastActivityText(status: OnlineStatus): String? = when (status) {
        is OnlineStatus.Online -> resources.getString(ChatStringRes.online)
        is OnlineStatus.WasOnline -> resources.getString(ChatStringRes.wasOnline, DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(status.lastActivityAt))
        is OnlineStatus.Unknown -> null
    }
}
