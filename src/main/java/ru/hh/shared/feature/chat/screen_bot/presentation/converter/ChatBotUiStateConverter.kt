package ru.hh.shared.feature.chat.screen_bot.presentation.converter

import cells.base.BaseCell
import chatbot.ChatBotState
import chatlisteners.ChatClickListeners
import chatlisteners.ChatShownListeners
import chatstate.ChatData
import app.chat.event.ChatState
import experiments.ChatExperimentsDeps
import chat.messages.MessageListUiConverterModel
import chat.ui.ChatEnableNotifications
import quickreplies.QuickReply
import chatconfig.ChatConfig
import resource.Resource
import resources.ErrorStringRes
import resources.ThemeDrawables
import ru.hh.shared.core.chat.chat_screen.mvi.notifications.ChatNotificationsFeature
import ru.hh.shared.core.chat.chat_screen.presentation.converter.messages.ChatMessagesMerger
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import ru.hh.shared.core.ui.design_system.organisms.zero_state.ZeroStateView
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.feature.chat.core.ui.converter.ChatInputUiConverter
import ru.hh.shared.feature.chat.core.ui.converter.ChatLinkPreviewUiConverter
import ru.hh.shared.feature.chat.core.ui.converter.ChatListContentSpacings
import ru.hh.shared.feature.chat.core.ui.converter.ChatOperationsConverter
import ru.hh.shared.feature.chat.core.ui.converter.ChatQuickRepliesConverter
import ru.hh.shared.feature.chat.core.ui.converter.ChatUiEnableNotificationsConverter
import ru.hh.shared.feature.chat.core.ui.converter.ChatWriteBlockReasonConverter
import ru.hh.shared.feature.chat.core.ui.converter.message.ChatMessageListUiConverter
import ru.hh.shared.feature.chat.core.ui.extension.applyListState
import ru.hh.shared.feature.chat.core.ui.extension.withContentSpacings
import ru.hh.shared.feature.chat.core.ui.extension.withQuickReplies
import ru.hh.shared.feature.chat.core.ui.extension.withReadBoundary
import ru.hh.shared.feature.chat.core.ui.menu.ChatMenuAction
import ru.hh.shared.feature.chat.screen_bot.presentation.ChatBotContentState
import ru.hh.shared.feature.chat.screen_bot.presentation.ChatBotUiState
import ru.hh.shared.feature.chat.screen_bot.presentation.menu.ChatMenuActionsFactory
import toothpick.InjectConstructor

/**
 * Builds the bot chat screen's UI state from ChatBotState. It keeps no state of its own, so each
 * result depends only on the arguments and the injected converters.
 */
@InjectConstructor
class ChatBotUiStateConverter(
    private val chatConfig: ChatConfig,
    private val resourceSource: ResourceSource,
    private val chatExperimentsDeps: ChatExperimentsDeps,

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
     * Title and toolbarTitle both come from chat.title.
     */
    fun convert(
        state: ChatBotState,
        clickListeners: ChatClickListeners,
        elementShownListeners: ChatShownListeners,
    ): ChatBotUiState =
        ChatBotUiState(
            content = createScreenState(state, clickListeners, elementShownListeners),
            title = state.chat.title,
            subtitle = state.chat.subtitle,
            toolbarTitle = state.chat.title,
            inputUiState = chatInputUiConverter.convert(
                chatData = state.chat.chatData.dataOrNull(),
                isInputHeaderVisible = chatConfig.isInputHeaderVisible,
            ),
            linkPreviewUiState = chatLinkPreviewUiConverter.convert(state.chatLinkPreviewState.linkPreview),
        )

    /**
     * Only Success yields content. Empty and Loading both show the loading state, and Failure maps
     * the error to a zero-state model. The when has no else branch, so a new Resource subtype must
     * be handled here.
     */
    private fun createScreenState(
        state: ChatBotState,
        clickListeners: ChatClickListeners,
        elementShownListeners: ChatShownListeners,
    ): ChatBotContentState = when (val chatDataState = state.chat.chatData) {
        is Resource.Success -> {
            createChatScreenState(
                mainState = state.chat,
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

    private fun createChatScreenState(
        mainState: ChatState,
        chatDataState: ChatData,
        notificationsState: ChatNotificationsFeature.State,
        quickReplies: List<QuickReply>,
        clickListeners: ChatClickListeners,
        elementShownListeners: ChatShownListeners,
    ): ChatBotContentState.Content {
        // Messages merge remote, local and pending edited ones. Invitation and format section are
        // always null on this screen.
        val model = MessageListUiConverterModel(
            messages = messagesMerger.merge(
                remoteMessages = chatDataState.remoteMessages,
                localMessages = chatDataState.localMessages,
                pendingMessages = mainState.pendingEditedMessages,
            ),
            readBoundary = chatDataState.readBoundary,
            historyInfo = chatDataState.historyInfo,
            invitationModel = null,
            chatFormatSection = null,
            clickListeners = clickListeners,
            elementShownListeners = elementShownListeners,
        )
        // Order matters. List state applies first, then the write-block reason and notification
        // cells are inserted, then quick replies and the read boundary. Spacings come last, so
        // they also cover every cell added by the earlier steps.
        val cells: List<BaseCell> = messageListUiConverter.convert(model)
            .applyListState(chatDataState.listState)
            .let { addWriteBlockReason(it, chatDataState) }
            .let {
                buildNotifications(
                    list = it,
                    notificationsState = notificationsState,
                    dataState = chatDataState,
                    onEnableNotificationsClick = clickListeners.enableNotificationsClickListener
                )
            }
            .withQuickReplies(
                chatQuickRepliesConverter.convert(
                    quickReplies = quickReplies,
                    clickListener = clickListeners.chatQuickReplyClickListener,
                    elementShownListeners = elementShownListeners.chatQuickRepliesShownListener
                )
            )
            .withReadBoundary(chatDataState.readBoundary)
            .withContentSpacings(chatListContentSpacings)

        // Both menu lists are built on every conversion, whatever the experiment says, and both
        // are passed to Content.
        val newMenuActions = chatMenuActionsFactory.buildMenuActions(mainState)
        val oldMenuActions = buildMenuActions(mainState).map { it.asActionItem() }

        return ChatBotContentState.Content(
            messages = cells,
            inputText = chatDataState.inputText,
            menuActions = oldMenuActions,
            newMenuActions = newMenuActions,
            chatPushNotifications = null,
            // The experiment decides which of the two menu lists makes the menu visible
            isInputMenuVisible = (if (chatExperimentsDeps.isNewMenuEnabled()) newMenuActions else oldMenuActions).isNotEmpty(),
        )
    }

    private fun addWriteBlockReason(
        list: List<BaseCell>,
        dataState: ChatData
    ): List<BaseCell> {
        return chatWriteBlockReasonConverter.convert(
            list = list,
            dataState = dataState
        )
    }

    private fun buildNotifications(
        list: List<BaseCell>,
        notificationsState: ChatNotificationsFeature.State,
        dataState: ChatData,
        onEnableNotificationsClick: () -> Unit
    ): List<BaseCell> {
        // Only whether pushNotifications is present matters here, not its contents.
        val enableNotifications = ChatEnableNotifications(
            isChatEnabled = notificationsState.isChatEnabled,
            isGlobalEnabled = notificationsState.isGlobalEnabled,
            isPushNotificationsExist = dataState.pushNotifications != null,
        )
        return notificationsConverter.convert(
            list = list,
            chat = enableNotifications,
            onClick = onEnableNotificationsClick,
        )
    }

    /**
     * One menu action per chat operation, in the same order. No operations gives an empty list.
     */
    private fun buildMenuActions(state: ChatState): List<ChatMenuAction> =
        state.chatOperations.map { chatOperationsConverter.convert(it) }

    /**
     * Returns "" while the content is loading or failed, or when the banner is hidden. Otherwise
     * it returns bannerText, falling back to defaultBannerText when bannerText is null.
     */
    fun extractBannerText(state: ChatBotUiState): String {
        val contentState = state.content as? ChatBotContentState.Content ?: return ""
        val inputState = state.inputUiState

        if (!inputState.isBannerVisible) {
            return ""
        }

        return inputState.bannerText ?: inputState.defaultBannerText
    }

    /**
     * NoInternetConnectionException gets the no-connection image and button texts. Any other
     * Throwable gets the generic ones. Both cases share the same title.
     */
    private fun createErrorState(error: Throwable): ZeroStateView.Model = when (error) {
        is NoInternetConnectionException -> ZeroStateView.Model(
            title = resourceSource.getString(ErrorStringRes.chatErrorTitle),
            image = ThemeDrawables.noConnection,
            primaryButtonText = resourceSource.getString(ErrorStringRes.noConnectionPrimaryText),
            secondaryButtonText = resourceSource.getString(ErrorStringRes.noConnectionSecondaryText),
        )

        else -> ZeroStateView.Model(
            title = resourceSource.getString(ErrorStringRes.chatErrorTitle),
            image = ThemeDrawables.error,
            primaryButtonText = resourceSource.getString(ErrorStringRes.errorPrimaryText),
            secondaryButtonText = resourceSource.getString(ErrorStringRes.errorSecondaryText),
        )
    }
}
