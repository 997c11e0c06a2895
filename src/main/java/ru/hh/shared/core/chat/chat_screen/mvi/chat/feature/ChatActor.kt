/*
 * Turns each chat screen action, together with the current ChatState, into a stream of ChatEffects
 * for the MVI feature. invoke sends messaging commands, socket messages and chat list actions to
 * their use cases and handles the rest here. Each repository or network call is subscribed on the
 * background scheduler and delivers on the main scheduler. Most calls are wrapped in Started,
 * Success and Error effects, so a failure becomes an effect instead of ending the stream with an
 * error. Some handlers only act on prefs, the push repository or the upload repository and emit
 * nothing or a single effect. Duplicate requests are skipped by checking ids and keys already held
 * in the state.
 */
package ru.hh.shared.core.chat.chat_screen.mvi.chat.feature

import resource.Resource
import chat.edit.MessageEditRequest
import chat.model.UnreadMessagesState
import address.util.hasCoordinates
import address.util.resolveAreaName
import androidx.compose.runtime.internal.StabilityInferred
import app.chat.event.ChatAction
import app.chat.event.ChatDataState
import app.chat.event.ChatEffect
import app.chat.event.ChatHiddenChanged
import app.chat.event.ChatHiddenRequest
import app.chat.event.ChatInfoRequest
import app.chat.event.ChatInfoUpdated
import app.chat.event.ChatListAction
import app.chat.event.ReadLastMessage
import app.chat.event.PickedFileRequest
import app.chat.event.ChatState
import app.chat.event.CancelUpload
import app.chat.event.ChatVisibility
import app.chat.event.DeleteTopicAction
import app.chat.event.CancelMessageEdit
import app.chat.event.FilePicked
import app.chat.event.Initialized
import app.chat.event.LinksLoaded
import app.chat.event.LinksRequest
import app.chat.event.LocalMessageDeleted
import app.chat.event.EditMessage
import app.chat.event.MessageCommand
import app.chat.event.TestResultLoadStarted
import app.chat.event.MessageEdited
import app.chat.event.TestResultLoadFailed
import app.chat.event.MessageLinkSafety
import app.chat.event.TestResultRequest
import app.chat.event.DeleteLocalMessage
import app.chat.event.SendChatEvent
import app.chat.event.MessageUrl
import app.chat.event.ClearSession
import app.chat.event.NotifyAdmin
import app.chat.event.NotifyAdminError
import app.chat.event.NotifyAdminStarted
import app.chat.event.NotifyAdminSuccess
import app.chat.event.OpenAddress
import app.chat.event.OpenVacancyAddress
import app.chat.event.QuitChatError
import app.chat.event.QuitChatSuccess
import app.chat.event.QuitFromChat
import app.chat.event.ReadLastMessageError
import app.chat.event.ReadLastMessageStarted
import app.chat.event.ReadLastMessageSuccess
import app.chat.event.ResetEffect
import app.chat.event.SendChatEventSuccess
import app.chat.event.SendChatEventError
import app.chat.event.SendChatEventStarted
import app.chat.event.ScheduledText
import app.chat.event.ScreenVisibilityChangedEffect
import app.chat.event.SelectAddress
import app.chat.event.SendTextMessage
import app.chat.event.SocketMessageReceived
import app.chat.event.StopEffect
import app.chat.event.SuggestSelected
import app.chat.event.SuggestSelectedEffect
import app.chat.event.SyncMarker
import app.chat.event.TestResultAttached
import app.chat.event.chatName
import chat.message.ChatMessage
import chat.message.MyMessage
import chat.message.OthersPeopleMessage
import chat.message2.ChatMessage.Insert
import chat.screen.api.ChatScreenApi
import chat.screen.api.ChatSessionProvider
import chat.screen.api.ChatTopicActions
import io.reactivex.Observable
import java.util.Date
import ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.load_data.LoadDataUseCase
import ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.send_message.SendMessageUseCase
import ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.socket.HandleChatSocketMessageUseCase
import ru.hh.shared.core.chat.chat_screen.push.ChatPushRepository
import ru.hh.shared.core.chat.data.ChatPrefsStorage
import ru.hh.shared.core.chat.data.ChatRepository
import ru.hh.shared.core.chat.data.ChatSuggestsMetadataPrefs
import ru.hh.shared.core.chat.data.UploadFileRepository
import ru.hh.shared.core.chat.data.utils.MessageRequestBuilder
import ru.hh.shared.core.chat.domain.ChatLinkSafety
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.utils.android.isValidUri
import features.FeatureToggles
import toothpick.InjectConstructor

/**
 * Acts as the feature's actor function from state and action to effects; every collaborator is
 * injected through the constructor.
 */
@StabilityInferred(parameters = 0)
@InjectConstructor
internal class ChatActor(private val chatRepository: ChatRepository,
                private val uploadFileRepository: UploadFileRepository,
                private val chatPrefsStorage: ChatPrefsStorage,
                private val chatPushRepository: ChatPushRepository,
                private val schedulers: SchedulersProvider,
                private val userSource: ChatSessionProvider,
                private val negotiationCoreSource: ChatTopicActions,
                private val sendMessageUseCase: SendMessageUseCase,
                private val loadDataUseCase: LoadDataUseCase,
                private val handleChatSocketMessageUseCase: HandleChatSocketMessageUseCase,
                private val chatDeps: ChatScreenApi,
                private val suggestsMetadataPrefs: ChatSuggestsMetadataPrefs
) : (ChatState, ChatAction) -> Observable<out ChatEffect> {

    /**
     * The when is used as a value and has no else branch, so every ChatAction subtype needs a
     * branch here or the code does not compile. Branches built with Observable.just emit at once
     * on the calling thread, with no scheduler switch.
     */
    override fun invoke(state: ChatState, action: ChatAction): Observable<out ChatEffect> = when (action) {
        is MessageCommand -> sendMessageUseCase.handle(state, action)

        is ReadLastMessage -> processReadLastMessageAction(state)

        is CancelMessageEdit -> emitEmptyState()

        is SocketMessageReceived -> handleChatSocketMessageUseCase.invoke(state, action)

        is ClearSession -> observeUser()

        is ChatVisibility -> processChatVisibility(state, action)

        is SendChatEvent -> processSendEvent(state, action)

        is SyncMarker -> processIfNotError(state)

        is DeleteLocalMessage -> processCommand(action)

        is PickedFileRequest -> processPickedFile()

        is QuitFromChat -> processQuitFromChat(state)

        is CancelUpload -> cancelUpload()

        is MessageUrl -> checkLinkSafety(action.messageId, action.url)

        is TestResultRequest -> processLoadTestResult(state, action)

        is ChatListAction -> loadDataUseCase(state, action)

        is NotifyAdmin -> processNotifyAdmin(state)

        is SendTextMessage -> processVacancyChange(state, action)

        is ChatInfoRequest -> Observable.just(ChatInfoUpdated(action.mcsId))
        is ChatHiddenRequest -> Observable.just(ChatHiddenChanged(action.isHidden))
        is SuggestSelected -> processSuggestSelected(state, action.selectedSuggest)

        is LinksRequest -> Observable.just(LinksLoaded(action.links))

        is SelectAddress -> processOpenVacancy(state, action)

        is DeleteTopicAction -> processNegotiationAction(action)

        is EditMessage -> buildMessageInfo(state, action)
    }

    /**
     * The clearSession Completable becomes an Observable that only completes and emits no effects;
     * onErrorComplete makes a failure complete the same way.
     */
    private fun observeUser(): Observable<ChatEffect> =
        userSource.clearSession()
            .onErrorComplete()
            .subscribeOn(schedulers.backgroundScheduler())
            .observeOn(schedulers.mainScheduler())
            .toObservable()

    /**
     * Keeps the opened-chat prefs and the push suppression list in step with whether this chat is
     * on screen.
     */
    private fun processChatVisibility(state: ChatState, action: ChatVisibility): Observable<out ChatEffect> {
        // Only a hiding chat is recorded as opened, and only if its id is not in the set already.
        if (!action.isVisible && state.remoteId !in chatPrefsStorage.openedChatIds()) {
            chatPrefsStorage.addOpenedChat(state.remoteId)
        }

        // Pushes for this chat are suppressed while it is visible and allowed again once it is
        // hidden.
        if (action.isVisible) {
            chatPushRepository.addSuppressedChat(state.remoteId)
        } else chatPushRepository.removeSuppressedChat(state.remoteId)

        // Falls back to false when chat data is not loaded yet, so no reset is requested before
        // data exists.
        val shouldReset = state.chatData.data?.shouldReset ?: false
        val resetEffect = if (action.isVisible && shouldReset) ResetEffect() else null

        // Always emits the visibility effect, followed by ResetEffect only when the chat became
        // visible and shouldReset is set; hiding gives exactly one effect.
        return Observable.fromIterable(listOfNotNull<ChatEffect>(ScreenVisibilityChangedEffect(action.isVisible), resetEffect))
    }

    private fun processSendEvent(state: ChatState, action: SendChatEvent): Observable<out ChatEffect> {
        val remoteId: String = state.remoteId
        // The key is remoteId followed by the decimal hash code, e.g. remoteId "42" and hash 7
        // give "427", so any action with the same hash in the same chat maps to the same key.
        val requestKey = remoteId + action.hashCode()

        // The same event for this chat is already being sent
        if (requestKey in state.eventsInProgress) {
            return Observable.empty<ChatEffect>()
        }

        // FromMessage sends the message id with its extra params, and NoMessage sends only the
        // event name; both go to the same sendEvent call.
        val completable = when (action)  {
            is SendChatEvent.FromMessage -> {
                chatRepository.sendEvent(
                    remoteId,
                    MessageRequestBuilder()
                        .messageId(action.messageId.toString())
                        .params(action.extraParams)
                        .build()
                )
            }

            is SendChatEvent.NoMessage -> {
                chatRepository.sendEvent(
                    remoteId,
                    MessageRequestBuilder()
                        .name(action.name)
                        .build()
                )
            }
        }

        // SendChatEventStarted comes first, then SendChatEventSuccess on success or SendChatEventError on
        // failure. The error never reaches the subscriber.
        return completable
            .andThen(
                Observable.just<ChatEffect>(SendChatEventSuccess(requestKey))
            )
            .onErrorReturn { _ -> SendChatEventError(requestKey) }
            .startWith(SendChatEventStarted(requestKey))
            .subscribeOn(schedulers.backgroundScheduler())
            .observeOn(schedulers.mainScheduler())
    }

    /**
     * Emits nothing while chat data is not loaded; otherwise it builds the edit info off the main
     * thread and emits exactly one MessageEdited.
     */
    private fun buildMessageInfo(state: ChatState, action: EditMessage): Observable<ChatEffect> {
        return state.chatData.data?.let { chatData ->
            Observable.fromCallable { buildMessageInfoFromState(chatData, action, state) }
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.mainScheduler())
        } ?: Observable.empty()
    }

    /**
     * Only the user's own messages can be edited, so the lookup skips other messages; when no
     * match is found it yields MessageEdited(null), the same effect as cancelling an edit.
     */
    private fun buildMessageInfoFromState(
        chatData: ChatDataState,
        action: EditMessage,
        state: ChatState
    ): ChatEffect {
        val message = chatData.messages.firstOrNull { it is MyMessage && it.localId == action.messageLocalId }
        return MessageEdited(message?.let { msg ->
            val pendingMessage = state.pendingEditedMessages.firstOrNull { it.remoteMessageId.toLong() == msg.data.id }
            MessageEditRequest(
                messageId = msg.data.id.toString(),
                messageBody = msg.data.text,
                messageBodyNew = pendingMessage?.editedText ?: msg.data.text
            )
        })
    }

    /**
     * Cancels the upload as a side effect and emits no effect.
     */
    private fun cancelUpload(): Observable<ChatEffect> {
        uploadFileRepository.cancelUpload()
        return Observable.empty()
    }

    /**
     * Emits FilePicked only when isValidUri accepts the picked value; in every other case the
     * stream is empty.
     */
    private fun processPickedFile(): Observable<ChatEffect> =
        uploadFileRepository.pickedFileUri()
            .takeIf(::isValidUri)
            ?.let { FilePicked(it) }?.let { Observable.just<ChatEffect>(it) }
            ?: Observable.empty()

    /**
     * Initialized is emitted first, then one MessageLinkSafety for this message id carrying the
     * checked url.
     */
    private fun checkLinkSafety(messageId: String, url: String): Observable<out ChatEffect> =
        chatRepository.getLinkSafety(url)
            .toObservable()
            // A link whose check failed is treated as unsafe
            .onErrorReturnItem(ChatLinkSafety(ChatLinkSafety.Status.UNSAFE, url))
            .map<ChatEffect> { MessageLinkSafety(messageId, it) }
            .startWith(Initialized())
            .subscribeOn(schedulers.backgroundScheduler())
            .observeOn(schedulers.mainScheduler())

    /**
     * Clears the edit state by emitting MessageEdited with no request.
     */
    private fun emitEmptyState(): Observable<ChatEffect> = Observable.just(MessageEdited(null))


    private fun processCommand(action: DeleteLocalMessage): Observable<ChatEffect> =
        Observable.just(LocalMessageDeleted(action.messageLocalId))

    /**
     * StopEffect is emitted for every unread state except None, including when chat data is not
     * loaded and the state is null.
     */
    private fun processIfNotError(state: ChatState): Observable<ChatEffect> {
        return when (state.chatData.data?.unreadMessagesState) {
            is UnreadMessagesState.None -> Observable.empty()
            else -> Observable.just(StopEffect())
        }
    }

    /**
     * Loads a test result for a message from the other side at most once, based on the
     * hasTestResult flag.
     */
    private fun processLoadTestResult(
        state: ChatState,
        action: TestResultRequest
    ): Observable<out ChatEffect> {
        val chatDataState = state.chatData
        val chatId = state.chatName()

        // Requires loaded data and a non-blank chat name; the Success check is what makes the cast
        // below reach the messages list.
        if (chatDataState !is Resource.Success<*> || chatId.isBlank()) return Observable.empty<ChatEffect>()

        val dataState = chatDataState.data as ChatDataState

        // The message must be in the loaded list: if no message from the other side has this id,
        // nothing is emitted.
        val msg = dataState.messages.firstOrNull { message ->
            message is OthersPeopleMessage && message.data.id == action.messageId
        } ?: return Observable.empty<ChatEffect>()

        // A message that already carries a test result does not trigger another load.
        return if (msg.data.hasTestResult) {
            Observable.empty<ChatEffect>()
        } else {
            // TestResultLoadStarted is emitted first, then TestResultAttached or TestResultLoadFailed. Errors
            // are turned into an effect and don't end the stream with an error.
            negotiationCoreSource.loadTestResult(chatId)
                .toObservable()
                .map<ChatEffect> { TestResultAttached(action.messageId, it) }
                .onErrorReturn { TestResultLoadFailed(action.messageId, it) }
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.mainScheduler())
                .startWith(TestResultLoadStarted(action.messageId))
        }
    }

    /**
     * Records that a message was sent in this chat, then decides between editing and sending.
     */
    private fun processVacancyChange(state: ChatState, action: SendTextMessage): Observable<ChatEffect> {
        suggestsMetadataPrefs.setMessageSent(state.remoteId, true)
        return state.chatData.data
            ?.messageEditRequest
            .let { original: MessageEditRequest? ->
            Observable.just<ChatEffect>(original?.let {
                MessageEdited(it.copy(messageBodyNew = action.text))
            } ?: ScheduledText(action.text, Date()))
        }
    }

    /**
     * Emits NotifyAdminStarted, then NotifyAdminSuccess or NotifyAdminError with the throwable;
     * the error never reaches the subscriber.
     */
    private fun processNotifyAdmin(state: ChatState): Observable<ChatEffect> =
        chatDeps.notifyAdmin(state.remoteId)
        .subscribeOn(schedulers.backgroundScheduler())
        .observeOn(schedulers.mainScheduler())
        .andThen(Observable.just<ChatEffect>(NotifyAdminSuccess()))
        .onErrorReturn { throwable -> NotifyAdminError(throwable) }
        .startWith(NotifyAdminStarted())


    private fun processOpenVacancy(state: ChatState, action: SelectAddress): Observable<ChatEffect> {
        // The vacancy map opens only when the address has coordinates and the BSP_NEW_MAP toggle
        // is on.
        val openVacancyAddress = action.address.hasCoordinates() && FeatureToggles.BSP_NEW_MAP.isEnabled
        val effect: ChatEffect = when {
            // The vacancy id falls back to an empty string when the vacancy or chat data is
            // missing.
            openVacancyAddress -> OpenVacancyAddress(
                state.chatData.data?.vacancy?.id.orEmpty(),
                action.address
            )

            else -> action.address.resolveAreaName(null)?.let {
                OpenAddress(it)
            }
        } ?: return Observable.empty()
        return Observable.just(effect)
    }

    /**
     * Emits QuitChatSuccess with the chat id and the vacancy name, which may be null, or
     * QuitChatError; there is no Started effect before the call.
     */
    private fun processQuitFromChat(state: ChatState): Observable<ChatEffect> {
        val chatId = state.remoteId
        val vacancyName = state.chatData.data?.vacancy?.name
        return chatRepository.quitFromChat(chatId)
            .andThen(Observable.just<ChatEffect>(QuitChatSuccess(chatId, vacancyName)))
            .onErrorReturn { error -> QuitChatError(chatId, error) }
            .subscribeOn(schedulers.backgroundScheduler())
            .observeOn(schedulers.mainScheduler())
    }

    private fun processReadLastMessageAction(state: ChatState): Observable<ChatEffect> {
        // Newest means latest date, with ties broken by the higher id.
        val comparator = compareBy<ChatMessage> { it.data.date }.thenBy { it.data.id }

        // Only messages not sent by the user are considered; null when data is missing or only own
        // messages exist.
        val messageToMarkAsReadId = state.chatData.data?.messages
            ?.filterNot { it is MyMessage }
            ?.maxWithOrNull(comparator)
            ?.data
            ?.id

        // Takes the higher of the last read id and the id whose request is in progress, or 0 when
        // both are absent. For example, with last read 10 and 12 in progress, a newest id of 15 is
        // marked, while 12 is skipped.
        val highestReadId = listOfNotNull(
            state.chatData.data?.lastReadMessageId,
            state.readMessageIdInProgress
        ).maxOrNull() ?: 0L

        // Only a message newer than both ids is marked, so repeated ReadLastMessage actions don't resend
        // while a request is still running.
        return if (messageToMarkAsReadId != null && messageToMarkAsReadId > highestReadId) {
            // Emits ReadLastMessageStarted, then ReadLastMessageSuccess or ReadLastMessageError
            // for the same id.
            chatRepository.markAsRead(
                state.remoteId,
                messageToMarkAsReadId
            )
                .andThen(Observable.just<ChatEffect>(ReadLastMessageSuccess(messageToMarkAsReadId)))
                .onErrorReturn { ReadLastMessageError(messageToMarkAsReadId, it) }
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.mainScheduler())
                .startWith(ReadLastMessageStarted(messageToMarkAsReadId))
        } else {
            Observable.empty<ChatEffect>()
        }
    }

    /**
     * The suggest metadata is saved for this chat before the selection effect is emitted.
     */
    private fun processSuggestSelected(state: ChatState, suggest: Insert): Observable<out ChatEffect> {
        suggestsMetadataPrefs.saveMetadata(state.remoteId, suggest.metadata)
        return Observable.just(SuggestSelectedEffect(suggest))
    }

    /**
     * Deletes the topic in the background and swallows any error; the stream completes without
     * emitting an effect in both cases.
     */
    private fun processNegotiationAction(action: DeleteTopicAction): Observable<ChatEffect> =
        negotiationCoreSource.deleteTopic(action.topicId)
            .onErrorComplete()
            .subscribeOn(schedulers.backgroundScheduler())
            .observeOn(schedulers.mainScheduler())
            .andThen(Observable.empty())
}
