/*
 * Turns the compound chat state into the bot chat screen's UI state. convert builds the header,
 * the input and the link preview directly, then gets the body from createScreenState, which maps
 * the data resource to a cell list, a zero-state error or a loading placeholder. On success, the
 * message cells pass through a fixed chain: merge, convert, write-block reason, notifications
 * banner, quick replies, new-messages delimiter, spacings. Menu actions are built in two ways, and
 * a ChatStatus check picks which one controls menu visibility. extractBannerText only reads back a
 * UI state that is already built.
 */
package ru.hh.shared.feature.chat.screen_bot.presentation.converter

import cells.base.BaseCell
import app.chat.state.ChatCompoundState
import chatlisteners.ChatClickListeners
import chatlisteners.ChatShownListeners
import app.chat.event.ChatDataState
import chat.message2.ChatMessage
import app.chat.event.ChatState
import chat.screen.api.ChatStatus
import chat.messages.MessageListUiConverterModel
import chat.ui.ChatEnableNotifications
import chatconfig.ChatConfig
import resource.Resource
import errorstrings.ErrorStringRes
import designres.ThemeDrawables
import chatstrings.ChatStringRes
import ru.hh.shared.core.chat.chat_screen.mvi.notifications.ChatNotificationsFeature
import ru.hh.shared.core.chat.chat_screen.presentation.converter.messages.ChatMessagesMerger
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import ru.hh.shared.core.ui.design_system.organisms.zero_state.ZeroStateView
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.chat.chat_screen.presentation.converter.ChatInputUiConverter
import ru.hh.shared.feature.chat.core.ui.converter.ChatLinkPreviewUiConverter
import ru.hh.shared.feature.chat.core.ui.converter.ChatListContentSpacings
import ru.hh.shared.feature.chat.core.ui.converter.ChatOperationsConverter
import ru.hh.shared.core.chat.chat_screen.presentation.converter.ChatQuickRepliesConverter
import ru.hh.shared.feature.chat.core.ui.converter.ChatUiEnableNotificationsConverter
import ru.hh.shared.feature.chat.core.ui.converter.ChatWriteBlockReasonConverter
import ru.hh.shared.feature.chat.core.ui.converter.message.ChatMessageListUiConverter
import ru.hh.shared.feature.chat.core.ui.extension.addNewMessagesDelimiter
import ru.hh.shared.feature.chat.core.ui.extension.applySpacings
import ru.hh.shared.feature.chat.core.ui.extension.plusQuickReplies
import ru.hh.shared.feature.chat.core.ui.menu.ChatMenuAction
import ru.hh.shared.feature.chat.screen_bot.presentation.ChatBotContentState
import ru.hh.shared.feature.chat.screen_bot.presentation.ChatBotUiState
import ru.hh.applicant.feature.chat.chat_screen.presentation.menu.ChatMenuActionsFactory
import toothpick.InjectConstructor

/**
 * Toothpick injects every constructor parameter; ChatBotUiStateConverter__Factory passes them by
 * position in this exact order, so any change to the parameter list must be mirrored there.
 */
@InjectConstructor
class ChatBotUiStateConverter(
    private val chatConfig: ChatConfig,
    private val resourceSource: ResourceSource,
    private val chatExperimentsDeps: ChatStatus,

    private val messagesMerger: ChatMessagesMerger,
    private val messageListUiConverter: ChatMessageListUiConverter,
    private val notificationsConverter: ChatUiEnableNotificationsConverter,
    private val chatOperationsConverter: ChatOperationsConverter,
    private val chatListContentSpacings: ChatListContentSpacings,
    private val chatInputUiConverter: ChatInputUiConverter,
    private val chatWriteBlockReasonConverter: ChatWriteBlockReasonConverter,
    private val chatLinkPreviewUiConverter: ChatLinkPreviewUiConverter,
    private val chatQuickRepliesConverter: ChatQuickRepliesConverter,
    // Фабрика для создания действий меню
    private val chatMenuActionsFactory: ChatMenuActionsFactory,
) {

    /**
     * The title feeds both title and toolbarTitle. The input and link-preview states are built
     * from the resource in every case, not only on success, so they exist even behind an error or
     * loading body.
     */
    fun convert(
        state: ChatCompoundState,
        clickListeners: ChatClickListeners,
        elementShownListeners: ChatShownListeners,
    ): ChatBotUiState =
        ChatBotUiState(
            content = createScreenState(state, clickListeners, elementShownListeners),
            title = state.chatState.title,
            subtitle = state.chatState.subtitle,
            toolbarTitle = state.chatState.title,
            inputUiState = chatInputUiConverter.createInputState(
                state = state.chatState.chatData.data,
                linkPreview = state.chatLinkPreviewState.preview,
            ),
            linkPreviewUiState = chatLinkPreviewUiConverter.convert(state.chatLinkPreviewState.preview),
        )

    /**
     * The when is an expression with no else, so it covers every Resource case; a new Resource
     * subtype will not compile here until it is mapped.
     */
    private fun createScreenState(
        state: ChatCompoundState,
        clickListeners: ChatClickListeners,
        elementShownListeners: ChatShownListeners,
    ): ChatBotContentState = when (val chatDataState = state.chatState.chatData) {
        is Resource.Success -> {
            // Notification and quick-reply state are read only in this branch; an error or loading
            // body ignores them.
            createChatScreenState(
                mainState = state.chatState,
                chatDataState = chatDataState.data,
                notificationsState = state.chatNotificationsState,
                quickReplies = state.quickReplyState.quickReplies,
                clickListeners = clickListeners,
                elementShownListeners = elementShownListeners,
            )
        }

        is Resource.Failure -> ChatBotContentState.Error(createErrorState(chatDataState.error))
        is Resource.Empty, is Resource.Loading -> ChatBotContentState.Loading()
    }

    /**
     * Builds the loaded screen: one ordered cell list plus both menu-action lists and the menu
     * visibility flag.
     */
    private fun createChatScreenState(
        mainState: ChatState,
        chatDataState: ChatDataState,
        notificationsState: ChatNotificationsFeature.ChatNotificationState,
        quickReplies: List<ChatMessage>,
        clickListeners: ChatClickListeners,
        elementShownListeners: ChatShownListeners,
    ): ChatBotContentState.Content {
        // The merger folds unsent pending messages and locally edited ones into the loaded
        // messages, so the list shows them before the server confirms them. vacancyId is null when
        // the chat has no vacancy.
        val model = MessageListUiConverterModel(
            messages = messagesMerger.merge(
                messages = chatDataState.messages,
                pendingMessages = chatDataState.pendingMessages,
                pendingEditedMessages = mainState.pendingEditedMessages,
            ),
            hasOldMessages = false,
            // The chat's data doesn't hold how far the other side read.
            lastViewedByOpponentMessageId = null,
            negotiationId = mainState.negotiationId,
            vacancyId = chatDataState.vacancy?.id,
            clickListeners = clickListeners,
            elementShownListeners = elementShownListeners,
        )
        // Each step takes the previous step's list, so order matters. The new-messages delimiter
        // is added after the quick replies are appended. Spacings come last, so they are computed
        // over every cell, including the banner and the delimiter.
        val cells: List<BaseCell> = messageListUiConverter.convert(model)
            .let { addWriteBlockReason(it, chatDataState) }
            .let {
                // The banner step runs after the write-block reason cells are in the list, and it
                // also reports separately whether a write-block reason exists.
                buildNotifications(
                    list = it,
                    notificationsState = notificationsState,
                    dataState = chatDataState,
                    onEnableNotificationsClick = clickListeners.enableNotificationsClickListener
                )
            }
            .plusQuickReplies(
                chatQuickRepliesConverter.convert(
                    messages = quickReplies,
                    clickListener = clickListeners.chatQuickReplyClickListener,
                    shownListener = elementShownListeners.onChatQuickRepliesShownListener
                )
            )
            .addNewMessagesDelimiter(chatDataState.lastReadMessageId, resourceSource.getString(ChatStringRes.newMessagesDelimiter))
            .applySpacings(chatListContentSpacings)

        // Both lists are always computed and both are stored in the content; only
        // isInputMenuVisible depends on which one the ChatStatus check picks.
        val newMenuActions = chatMenuActionsFactory.menuActionsFor(mainState)
        val oldMenuActions = buildMenuActions(mainState).map { it.asActionItem(resourceSource) }

        // inputText is taken from messagesInfo.title, not from the input UI state.
        return ChatBotContentState.Content(
            messages = cells,
            inputText = chatDataState.messagesInfo.title,
            menuActions = oldMenuActions,
            newMenuActions = newMenuActions,
            // The experiment decides which of the two menu lists makes the menu visible
            isInputMenuVisible = (if (chatExperimentsDeps.isChatAvailable()) newMenuActions else oldMenuActions).isNotEmpty(),
        )
    }

    /**
     * Delegates the whole data state, not just the reason, so the converter can read whatever
     * fields it needs.
     */
    private fun addWriteBlockReason(
        list: List<BaseCell>,
        dataState: ChatDataState
    ): List<BaseCell> {
        return chatWriteBlockReasonConverter.convert(
            list = list,
            dataState = dataState
        )
    }

    private fun buildNotifications(
        list: List<BaseCell>,
        notificationsState: ChatNotificationsFeature.ChatNotificationState,
        dataState: ChatDataState,
        onEnableNotificationsClick: () -> Unit
    ): List<BaseCell> {
        // A closed banner gives isEnableNotificationsShown = false. For example, notifications
        // off, banner not closed and no write-block reason give (false, true, false).
        val enableNotifications = ChatEnableNotifications(
            isNotificationsEnabled = notificationsState.isNotificationsEnabled,
            isEnableNotificationsShown = !notificationsState.isBannerClosed,
            hasWriteBlockReason = dataState.writeBlockedReason != null,
        )
        return notificationsConverter.addEnableNotifications(
            list = list,
            notifications = enableNotifications,
            onClick = onEnableNotificationsClick,
        )
    }

    /**
     * Makes one ChatMenuAction per chat operation, in the same order. No operations give an empty
     * list, which hides the menu whenever the old list is the one chosen.
     */
    private fun buildMenuActions(state: ChatState): List<ChatMenuAction> =
        state.chatOperations.map { chatOperationsConverter.convert(it) }

    /**
     * Returns "" while the content is loading or failed, or when the input is off. Otherwise it
     * returns the draft, falling back to the input's text when there is no draft.
     */
    fun extractBannerText(state: ChatBotUiState): String {
        // A Loading or Error body returns "" before the input state is read.
        val contentState = state.content as? ChatBotContentState.Content ?: return ""
        val inputState = state.inputUiState

        if (!inputState.isEnabled) {
            return ""
        }

        // Only a null draft falls back to the input text; an empty-string draft is returned as is.
        return inputState.draftText ?: inputState.text
    }

    /**
     * Only NoInternetConnectionException changes the picture, to the no-internet icon. Every other
     * throwable gets the generic exception icon. The title and both action labels are the same for
     * all errors.
     */
    private fun createErrorState(error: Throwable): ZeroStateView.Params = when (error) {
        is NoInternetConnectionException -> ZeroStateView.Params(
            title = resourceSource.getString(ErrorStringRes.errorTitle),
            icon = ThemeDrawables.ic_nointernet_error_128,
            primaryActionText = resourceSource.getString(ErrorStringRes.retryAction),
            secondaryActionText = resourceSource.getString(ErrorStringRes.backAction),
        )

        else -> ZeroStateView.Params(
            title = resourceSource.getString(ErrorStringRes.errorTitle),
            icon = ThemeDrawables.ic_exception_error_128,
            primaryActionText = resourceSource.getString(ErrorStringRes.retryAction),
            secondaryActionText = resourceSource.getString(ErrorStringRes.backAction),
        )
    }
}
