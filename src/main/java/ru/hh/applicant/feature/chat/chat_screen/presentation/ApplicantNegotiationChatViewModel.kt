/*
 * Drives the applicant's negotiation chat screen. It turns ChatAggregator state and news into UI
 * state and effects, and forwards most view actions to an injected ChatViewClickHandler. Each
 * aggregator state goes through the UI state converter together with the clickListeners and
 * elementShownListeners bundles, so callbacks from message cells come back into this class's
 * methods. Download news, shown-element events and scroll state are handled by Kotlin interface
 * delegation. Lifecycle hooks toggle a button, reset show analytics, may ask for an app rating on
 * detach and hide the keyboard when cleared.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation

import android.net.Uri
import applicantchat.ApplicantExternalChatActionsSource
import applicantchat.ApplicantFeedbackSource
import applicantchat.ApplicantRateAppSource
import applicantchat.ApplicantRouterSource
import chataccess.ChatAccessState
import app.chat.attachments.ChatAttachmentEffect
import chatfeature.Effect
import chatfeature.LeaveChatEvent
import chatfeature.vacancyAnalyticsInfo
import chatfeature.norleTec
import chatlisteners.ChatClickListeners
import chatlisteners.ChatLinkClickListeners
import chatlisteners.ChatShownListeners
import chat.message.OthersPeopleMessage
import chatscreen.ChatAnalyticsSource
import chatscreen.ChatRouterSource
import io.reactivex.disposables.Disposable
import ru.hh.applicant.feature.chat.chat_screen.presentation.action.ResumeMenuButtonAction
import ru.hh.applicant.feature.chat.chat_screen.presentation.converter.ApplicantChatExternalActionResultConverter
import ru.hh.applicant.feature.chat.chat_screen.presentation.converter.ApplicantNegotiationChatUiStateConverter
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.chat.chat_screen.analytics.TelriVo
import ru.hh.shared.core.chat.chat_screen.analytics.ChatFileAnalytics
import ru.hh.shared.core.chat.chat_screen.analytics.ChatMenuAnalytics
import ru.hh.shared.core.chat.chat_screen.analytics.ChatScreenShowAnalytics
import ru.hh.shared.core.chat.chat_screen.analytics.QuitTelriVo
import ru.hh.shared.core.chat.chat_screen.connection.ChatConnections
import ru.hh.shared.core.chat.chat_screen.model.ChatCoveringLetterParams
import ru.hh.shared.core.chat.chat_screen.mvi.aggregator.ChatAggregator
import app.chat.state.ChatCompoundState
import app.chat.state.ChatDownloadNewsSource
import app.chat.state.ChatFeatureNews
import app.chat.state.ChatNewsSource
import ru.hh.shared.core.chat.chat_screen.utils.ChatGlideUtils
import ru.hh.shared.core.chat.domain.ChatMessageLink
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.chat.domain.message.MessageActionButton
import ru.hh.shared.core.model.address.Address
import ru.hh.shared.core.model.negotiation.AssessmentAction
import ru.hh.shared.core.model.negotiation.NegotiationsState
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionDialogResult
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionItem
import ru.hh.shared.feature.chat.core.ui.ChatCommonUiEventProcessor
import ru.hh.shared.feature.chat.core.ui.attachments.ChatAttachment
import ru.hh.shared.feature.chat.core.ui.attachments.ChatAttachmentAction
import ru.hh.shared.feature.chat.core.ui.cells.ChatMessageCell
import ru.hh.shared.feature.chat.core.ui.converter.ChatStateToParticipantParamsConverter
import ru.hh.shared.feature.chat.core.ui.handler.ChatDownloadFileHandler
import ru.hh.shared.feature.chat.core.ui.handler.ChatMessageEventHandler
import ru.hh.shared.feature.chat.core.ui.handler.ChatScrollStateHolder
import ru.hh.shared.feature.chat.core.ui.handler.ChatViewClickHandler
import ru.hh.shared.feature.chat.core.ui.menu.ChatMenuAction
import ru.hh.shared.feature.chat.core.ui.menu.LeaveChatMenuButtonAction
import ru.hh.shared.feature.chat.core.ui.menu.MessageMenuAction
import ru.hh.shared.feature.chat.core.ui.model.ChatContextActionsPayload
import ru.hh.shared.feature.chat.core.ui.model.quick_reply.ChatQuickReplyUiItem
import ru.hh.shared.feature.chat.core.ui.model.resume.ResumeBottomSheetAction
import toothpick.InjectConstructor
import ru.hh.shared.core.chat.domain.menu.ChatMenuAction as DomainChatMenuAction

/**
 * ChatViewClickHandler is implemented by hand, with each override forwarding to
 * chatViewClickHandler, so single actions can be intercepted here. The other three interfaces are
 * delegated with `by`. chatConnections is only a constructor parameter and is used once, in init.
 */
@InjectConstructor
class ApplicantNegotiationChatViewModel(
    override val schedulers: SchedulersProvider,
    private val chatParams: ChatParams,
    private val chatAggregator: ChatAggregator,
    private val chatViewClickHandler: ChatViewClickHandler,
    private val applicantNegotiationChatUiStateConverter: ApplicantNegotiationChatUiStateConverter,
    private val participantsParamsConverter: ChatStateToParticipantParamsConverter,
    private val screenShowAnalytics: ChatScreenShowAnalytics,
    private val analyticsSource: ChatAnalyticsSource,
    private val chatElementShownHandler: ChatMessageEventHandler,
    private val chatNewsHandler: ChatDownloadFileHandler,
    private val routerSource: ChatRouterSource,
    private val router: ApplicantRouterSource,
    private val feedbackSource: ApplicantFeedbackSource,
    private val externalChatActionsSource: ApplicantExternalChatActionsSource,
    private val externalChatActionResultConverter: ApplicantChatExternalActionResultConverter,
    private val rateAppSource: ApplicantRateAppSource,
    private val chatCommonUiEventProcessor: ChatCommonUiEventProcessor,
    private val chatGlideUtils: ChatGlideUtils,
    private val chatScrollInfoHolder: ChatScrollStateHolder,
    chatConnections: ChatConnections,
) : MviViewModel<ChatUiEvent, ApplicantNegotiationChatUiState, ChatCompoundState, ChatFeatureNews>(),
    ChatViewClickHandler,
    ChatDownloadFileHandler by chatNewsHandler,
    ChatMessageEventHandler by chatElementShownHandler,
    ChatScrollStateHolder by chatScrollInfoHolder {

    // Every state the aggregator emits is reported to screen show analytics as a side effect
    // before the base class converts it.
    override val featureStateObservable = chatAggregator.observeState()
        .doOnNext {
            // Because this sits in doOnNext, it fires once per emission for each subscriber of
            // this observable, not once per state change.
            screenShowAnalytics.onChatsLoaded(it)
        }
    // News is passed through unchanged and reaches processNews, which splits it by source type.
    override val featureNewsObservable = chatAggregator.observeNews()
    // The lambda reads clickListeners and elementShownListeners when it is invoked, not when it is
    // created. Declaring them further down therefore works for conversions that happen after
    // construction.
    override val uiStateConverter: (ChatCompoundState) -> ApplicantNegotiationChatUiState =
        { applicantNegotiationChatUiStateConverter.createState(it, clickListeners, elementShownListeners) }
    // Derived from the UI state stream, so the message input is recomputed for every UI state
    // emitted.
    val messageInputObservable = uiStateObservable.map { applicantNegotiationChatUiStateConverter.getMessageInput(it) }
    // Lazy, so the analytics object is created on first use and is keyed by the chat's remote id
    // from the injected params.
    val chatMenuAnalytics: ChatMenuAnalytics by lazy {
        analyticsSource.getChatScreenAnalytics(chatParams.chatRemoteId)
    }

    // Read fresh from the aggregator on each access. It falls back to an empty string when chat
    // data, the negotiation or its id is null.
    private val topicAnalyticsKey: String
        get() = chatAggregator.currentState.chatState.data?.negotiation?.id.orEmpty()

    // Being lazy, it reads topicAnalyticsKey only at first access. Whatever key is current then,
    // including the empty fallback, is kept for the life of this view model.
    val quitTelriVo: QuitTelriVo by lazy { analyticsSource.getTopicAnalytics(topicAnalyticsKey) }
    val chatAttachFileAnalytics: ChatFileAnalytics by lazy { analyticsSource.getTelriVo(chatParams.chatRemoteId) }
    // Shared by the vacancy, covering letter and Teams URL callbacks, and it supplies the hhtm
    // context used when opening from the chat menu.
    private val telriVo: TelriVo by lazy { analyticsSource.getCommonAnalytics() }
    // Phone clicks go through processOnPhoneClick, which also reports to feedbackSource, rather
    // than going straight to the click handler.
    private val linkClickListeners = ChatLinkClickListeners(
        onPhoneClick = { phoneUrl: String, vacancyId: String ->
            processOnPhoneClick(phoneUrl, vacancyId)
        },
        onEmailClick = { url: String, vacancyId: String ->
            onEmailClick(url, vacancyId)
        },
        onUrlClick = { url: String,
            messageId: Long,
            negotiationId: String,
            fromPreview: Boolean,
            shouldCheckLinks: Boolean,
            ->
            onUrlClick(url, messageId, negotiationId, fromPreview, shouldCheckLinks)
        }
    )
    // Handed to the converter with every state, so each lambda routes a cell interaction back into
    // this view model. onWriteBlockedReasonClick does nothing, and Teams URL clicks go straight to
    // telriVo.
    private val clickListeners = ChatClickListeners(
        onMessageMenuClick = { onChatMessageClick(it) },
        onAddCoveringLetterClick = { onAddCoveringLetterClick(it) },
        onVacancyClick = { id: String,
            url: String,
            name: String,
            archived: Boolean,
            requestDataModel: RequestDataModel,
            ->
            onVacancyClick(id, url, name, archived, requestDataModel)
        },
        onChatPanelButtonClick = { onVideoCallClick(it) },
        onAssessmentClick = { onAssessmentClick(it) },
        onAddressClick = { onAddressClick(it) },
        onServiceMessageClick = { onAvailablePhoneClick() },
        onNegotiationTestResultClick = { onNegotiationTestResultClick(it) },
        onTeamsUrlClick = telriVo::sendTeamsUrlClicked,
        onWriteBlockedReasonClick = {},
        onMessageNotificationStateClick = { onEnableNotificationsClick() },
        onOpenUriProblem = { onOpenUriErrorClickListener() },
        onAttachmentClick = { onAttachmentClickListener(it) },
        onTextButtonClickListener = { button, messageId -> onTextButtonClickListener(button, messageId) },
        onLinkClickListener = { messageId, url -> checkLink(messageId, url) },
        getRequestHeaders = { chatGlideUtils.getRequestHeaders() },
        onQuickReplyClick = { onQuickReplyClicked(it) },
        chatLinkClickListeners = linkClickListeners,
    )
    // Most callbacks land in the overrides that forward to chatElementShownHandler. Covering
    // letter button impressions go directly to screenShowAnalytics.
    private val elementShownListeners = ChatShownListeners(
        onLinkShown = { messageId,
            link,
            ->
            onChatMessageLinkShownListener(messageId, link)
        },
        onMessageActionButtonsShown = { chatId,
            messageId,
            buttons,
            ->
            onChatTextButtonShownListener(chatId, messageId, buttons)
        },
        onCoveringLetterButtonShown = { chatId,
            messageId,
            ->
            screenShowAnalytics.onAddCoveringLetterButtonShowEvent(chatId, messageId)
        },
        onLinkPreviewShown = { messageId, link -> onChatLinkPreviewShownListener(messageId, link) },
        onQuickReplyShown = {
            onQuickRepliesShownListener(it)
        }
    )

    init {
        // The binder is connected during construction, before delegate events are observed, so
        // wiring is in place before any state or news is handled.
        chatConnections.connect(binder)
        observeDelegateEvents()
    }

    // Asks for an app rating when the latest message with a negotiation state is an invitation
    private fun notifyInvitationOnDetach() {
        val messages = chatAggregator.currentState.chatState.data?.messages
        // findLast scans from the end, so this picks the newest message carrying a negotiation
        // state. The filter already requires OthersPeopleMessage, so the cast only narrows the
        // type. The result is null when data is missing or no message matches.
        val invitationMessage = messages?.findLast { it is OthersPeopleMessage && it.negotiationsState != null } as? OthersPeopleMessage
        // Comparing a nullable value with INVITATION gives false when the message or its state is
        // null, so the rating flow is skipped in that case.
        val lastMessageIsInvitation = (invitationMessage?.negotiationsState?.negotiationState == NegotiationsState.INVITATION)

        // Only matters when an invitation was found. If that message has no date, 0L is passed as
        // its time.
        val messageTime = invitationMessage?.messageData?.date?.time ?: 0L

        if (lastMessageIsInvitation) {
            // The rating source is told about the invitation and its timestamp before the rate
            // screen is shown.
            rateAppSource.onInvitationReceived(chatAggregator.currentState.chatId, messageTime)
            router.showRateApp()
        }
    }

    private fun notifyAdmin(chatId: String) {
        // Runs the request on the background scheduler and handles results on the main one.
        // Loading is shown on subscribe and Reset is published on both success and error. The
        // subscription is tied to onCleared.
        disposeOnCleared(
            externalChatActionsSource.notifyAdmin(chatId)
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.mainScheduler())
                .doOnSubscribe { publishViewEvent(ChatAttachmentEffect.ShowLoading()) }
                .doOnTerminate { publishViewEvent(ChatAttachmentEffect.Reset()) }
                .subscribe(
                    {
                        showNotifyAdminSuccess()
                    },
                    {
                        onNotifyAdminError(it)
                    }
                )
        )
    }

    override fun onMenuAction(action: MessageMenuAction, payload: ChatContextActionsPayload) {
        chatViewClickHandler.onMenuAction(action, payload)
    }

    override fun onBackPressed() {
        chatViewClickHandler.onBackPressed()
    }

    // Every event from the shared processor is wrapped as a DelegateUiEvent and published on the
    // main thread. The subscription lasts until the view model is cleared.
    private fun observeDelegateEvents() {
        disposeOnCleared(
            chatCommonUiEventProcessor.observeEvents()
                .observeOn(schedulers.mainScheduler())
                .subscribe {
                    publishEvent(ChatUiEvent.DelegateUiEvent(it))
                }
        )
    }

    fun onDialogActionResult(result: ActionDialogResult.ActionResult) {
        // Dispatches on the runtime type of the dialog action id. ChatMenuAction entries are
        // handled here, message menu actions go to the click handler, and attachment actions are
        // republished as effects. Other id types are ignored.
        when (val actionId = result.action.id) {
            is ChatMenuAction -> when (actionId) {
                // Nothing happens when norleTec returns null for the current state. Otherwise
                // telriVo's hhtm context is passed as the from-label, which onVacancyClick does
                // not do.
                ChatMenuAction.OpenVacancy -> norleTec(chatAggregator.currentState)?.let {
                    openResumeScreen(it.id, it.url, it.employerName, it.archived, it.requestDataModel, telriVo.hhtmContext)
                }

                ChatMenuAction.ShowChatParticipants -> openChatParticipants()
                // Only logs the click and publishes an EmptyUiEvent. LeaveChatEvent is sent to the
                // aggregator in onActionItemResult instead.
                ChatMenuAction.QuitFromChat -> {
                    chatMenuAnalytics.sendQuitChatClick()
                    publishEvent(ChatUiEvent.EmptyUiEvent())
                }

                ChatMenuAction.NotifyAdmin -> {
                    chatMenuAnalytics.sendNotifyAdminClick()
                    // Uses the chat id from the aggregator's current state, not the remote id from
                    // chatParams.
                    notifyAdmin(chatAggregator.currentState.chatId)
                }

                else -> {}
            }

            is MessageMenuAction -> onMenuAction(actionId, result.payload as ChatContextActionsPayload)
            is ChatAttachmentAction -> publish(ChatUiEvent.DelegateUiEvent(ChatAttachmentEffect.AttachmentAction(actionId)))
        }
    }

    private fun onAddCoveringLetterClick(message: ChatMessageCell.My) {
        // Vacancy and resume ids are only available when the access state is ResumeData. In any
        // other case both become empty strings below.
        val access = chatAggregator.currentState.chatState.data?.accessState as? ChatAccessState.ResumeData
        val coveringLetterParams = ChatCoveringLetterParams(
            message.text,
            "",
            access?.vacancyId.orEmpty(),
            access?.resumeId.orEmpty(),
        )
        // The covering letter event is published first, and the message event is tracked
        // afterwards under the chat's remote id.
        publishEvent(ChatUiEvent.CoveringLetterUiEvent(coveringLetterParams))
        telriVo.trackMessageEvent(chatParams.chatRemoteId, message.messageId)
    }

    override fun onEmailClick(url: String, vacancyId: String) {
        chatViewClickHandler.onEmailClick(url, vacancyId)
    }

    override fun openUri(uri: Uri) {
        chatViewClickHandler.openUri(uri)
    }

    override fun hideLoading() {
        chatViewClickHandler.hideLoading()
    }

    override fun onEnableNotificationsClick() {
        chatViewClickHandler.onEnableNotificationsClick()
    }

    override fun onUrlClick(url: String, messageId: Long, negotiationId: String, fromPreview: Boolean, shouldCheckLinks: Boolean) {
        chatViewClickHandler.onUrlClick(url, messageId, negotiationId, fromPreview, shouldCheckLinks)
    }

    override fun onTextButtonClickListener(model: MessageActionButton, messageId: Long) {
        chatViewClickHandler.onTextButtonClickListener(model, messageId)
    }

    override fun checkLink(messageId: String, url: String) {
        chatViewClickHandler.checkLink(messageId, url)
    }

    override fun onNegotiationTestResultClick(messageId: Long) {
        chatViewClickHandler.onNegotiationTestResultClick(messageId)
    }

    fun onAttachFileClick() {
        val inputState = currentUiState?.inputState
        // Input counts as empty only when both text and attachment name are null or blank. For
        // example, text "  " with attachment "cv.pdf" is not empty, so sending is enabled. With no
        // UI state yet, both checks are true and sending is disabled.
        val isInputEmpty = inputState?.text.isNullOrBlank() && inputState?.attachmentName.isNullOrBlank()
        chatViewClickHandler.setSendEnabled(!isInputEmpty)
        chatAttachFileAnalytics.sendAttachFileClick()
    }

    fun onVacancyClick(
        id: String,
        url: String,
        name: String,
        archived: Boolean,
        requestDataModel: RequestDataModel,
    ) {
        // Analytics info is built from the aggregator's current state, not from the clicked cell's
        // arguments.
        telriVo.sendVacancyClicked(vacancyAnalyticsInfo(chatAggregator.currentState))
        // Opens without an hhtm label, because the default null is used.
        openResumeScreen(id, url, name, archived, requestDataModel)
    }

    override fun onChatMessageLinkShownListener(messageId: Long, link: ChatMessageLink) {
        chatElementShownHandler.onChatMessageLinkShownListener(messageId, link)
    }

    override fun onPhoneClick(phoneUrl: String, vacancyId: String) {
        chatViewClickHandler.onPhoneClick(phoneUrl, vacancyId)
    }

    override fun onAttachmentClickListener(attachment: ChatAttachment) {
        chatViewClickHandler.onAttachmentClickListener(attachment)
    }

    override fun onActionItemResult(result: ActionDialogResult.ActionDismissResult) {
        // Leave-chat buttons and resume buttons are handled here. Any other button id falls
        // through to the click handler.
        when (val buttonId = result.action.id) {
            is LeaveChatMenuButtonAction -> when (buttonId) {
                is LeaveChatMenuButtonAction.SaveChat -> quitTelriVo.sendSaveChatClick()
                is LeaveChatMenuButtonAction.LeaveChat -> {
                    // Order matters: the click is logged, then the aggregator receives
                    // LeaveChatEvent, then the chat screen is closed.
                    quitTelriVo.sendLeaveChatClick()
                    chatAggregator.accept(LeaveChatEvent())
                    routerSource.closeChat()
                }
            }

            is ResumeMenuButtonAction -> when (buttonId) {
                is ResumeMenuButtonAction.ShowResume -> (result.payload as? ResumeBottomSheetAction)?.let {
                    handleResumeBottomSheetAction(it)
                }
            }

            else -> chatViewClickHandler.onActionItemResult(result)
        }
    }

    private fun handleResumeBottomSheetAction(action: ResumeBottomSheetAction) {
        // Opening a resume goes through the shared chat router. Visibility settings go through the
        // applicant-specific router.
        when (action) {
            is ResumeBottomSheetAction.OpenResume -> routerSource.openResume(action.url, action.requestDataModel)
            is ResumeBottomSheetAction.OpenVisibilitySettings -> router.openVisibilitySettings(action.url, action.id)
        }
    }

    private fun openChatParticipants() {
        val params = participantsParamsConverter.convert(chatAggregator.currentState)
        // The click is logged even when the converter returns null, and in that case no
        // participant menu is shown.
        chatMenuAnalytics.sendParticipantsClick()
        if (params != null) routerSource.showMenuActions(params)
    }

    override fun showError() {
        chatViewClickHandler.showError()
    }

    override fun showEmptyState() {
        chatViewClickHandler.showEmptyState()
    }

    override fun processNews(news: ChatFeatureNews) {
        // Chat news goes to the shared onNews handling, and download news to the delegated
        // download handler. Other news types match no branch and are ignored.
        when (news) {
            is ChatNewsSource -> handleChatNews(news.featureNews)
            is ChatDownloadNewsSource -> onDownloadFileNews(news.featureNews)
        }
    }

    override fun hideKeyboard() {
        chatViewClickHandler.hideKeyboard()
    }

    override fun setButtonVisible(isVisible: Boolean) {
        chatViewClickHandler.setButtonVisible(isVisible)
    }

    override fun dismissDialog() {
        chatViewClickHandler.dismissDialog()
    }

    override fun onQuickReplyClicked(quickReply: ChatQuickReplyUiItem) {
        chatViewClickHandler.onQuickReplyClicked(quickReply)
    }

    private fun handleChatNews(news: Effect) {
        // Any disposables created while handling the effect are kept until the view model is
        // cleared.
        onNews(news) { disposeOnCleared(it) }
    }


    override fun closeScreen() {
        chatViewClickHandler.closeScreen()
    }

    override fun setSendEnabled(hasText: Boolean) {
        chatViewClickHandler.setSendEnabled(hasText)
    }

    private fun onVideoCallClick(url: String) {
        // The chat panel button's value is treated as a deep link URL and handed to the router
        // unchanged.
        routerSource.openDeepLink(url)
    }

    private fun openResumeScreen(
        id: String,
        url: String,
        name: String,
        archived: Boolean,
        requestDataModel: RequestDataModel,
        hhtmFromLabel: BaseHhtmContext? = null,
    ) {
        // The name parameter is not passed on. The archived flag, optional hhtm label and request
        // data go to openNegotiationChat.
        routerSource.openNegotiationChat(id, url, archived, hhtmFromLabel, requestDataModel)
    }

    private fun onAssessmentClick(assessmentAction: AssessmentAction) {
        // The disposable created by the handler is tied to onCleared, so the assessment request
        // lives no longer than this view model.
        chatViewClickHandler.sendAssessment(assessmentAction) { disposeOnCleared(it) }
    }

    private fun onAvailablePhoneClick() {
        feedbackSource.onPhoneClicked()
    }

    private fun processOnPhoneClick(phoneUrl: String, vacancyId: String) {
        // Feedback is reported before the handler acts, the same call that service message clicks
        // make on their own.
        feedbackSource.onPhoneClicked()
        chatViewClickHandler.onPhoneClick(phoneUrl, vacancyId)
    }

    override fun showKeyboard() {
        chatViewClickHandler.showKeyboard()
    }

    override fun openChatMenu() {
        chatViewClickHandler.openChatMenu()
    }

    override fun showProgress() {
        chatViewClickHandler.showProgress()
    }

    override fun onOpenUriErrorClickListener() {
        chatViewClickHandler.onOpenUriErrorClickListener()
    }

    override fun onAddressClick(address: Address) {
        chatViewClickHandler.onAddressClick(address)
    }

    override fun sendAssessment(assessmentAction: AssessmentAction, onDisposableCreated: (Disposable) -> Unit) {
        chatViewClickHandler.sendAssessment(assessmentAction, onDisposableCreated)
    }

    private fun publishViewEvent(event: ChatAttachmentEffect) {
        // Attachment effects reach the UI wrapped in the same DelegateUiEvent used for the shared
        // processor's events.
        publishEvent(ChatUiEvent.DelegateUiEvent(event))
    }


    override fun onAttach() {
        // The base attach runs first, then the button is made visible and show analytics is reset
        // for the new attachment.
        super.onAttach()
        setButtonVisible(true)
        screenShowAnalytics.reset()
    }


    override fun onCleared() {
        // The keyboard is hidden through the click handler before the base class clears its
        // disposables.
        hideKeyboard()
        super.onCleared()
    }

    private fun onNotifyAdminError(error: Throwable) {
        // The converter maps the throwable to a user-facing message, which is shown as an error
        // effect.
        val errorMessage = externalChatActionResultConverter.getErrorMessage(error)
        publishViewEvent(ChatAttachmentEffect.ShowError(errorMessage))
    }

    private fun showNotifyAdminSuccess() {
        // A successful notification shows the converter's fallback message, not a message built
        // from the response.
        val message = externalChatActionResultConverter.getFallbackMessage()
        publishViewEvent(ChatAttachmentEffect.ShowMessage(message))
    }

    override fun onDetach() {
        // The invitation check runs before the base detach. It reads the aggregator's current
        // state at that moment, and the button is hidden only after super.onDetach.
        notifyInvitationOnDetach()
        super.onDetach()
        setButtonVisible(false)
    }

    override fun showMessageMenu(actions: List<DomainChatMenuAction>, menuTitle: String, oldActions: List<ActionItem>) {
        // The list of domain actions, the title and the previously shown items are all passed
        // through unchanged.
        chatViewClickHandler.showMessageMenu(actions, menuTitle, oldActions)
    }

    override fun onChatMessageClick(messageCell: ChatMessageCell) {
        chatViewClickHandler.onChatMessageClick(messageCell)
    }

    override fun onChatTextButtonShownListener(chatId: String, messageId: Long, buttons: List<MessageActionButton>) {
        chatElementShownHandler.onChatTextButtonShownListener(chatId, messageId, buttons)
    }

    override fun openExternalUri(uri: Uri) {
        chatViewClickHandler.openExternalUri(uri)
    }

    override fun scrollToBottom() {
        chatViewClickHandler.scrollToBottom()
    }

    override fun onMessageTextChanged(messageText: String) {
        chatViewClickHandler.onMessageTextChanged(messageText)
    }

    override fun retryLoading() {
        chatViewClickHandler.retryLoading()
    }
}
