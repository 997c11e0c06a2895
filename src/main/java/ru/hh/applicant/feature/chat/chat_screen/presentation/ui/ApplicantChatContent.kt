/*
 * Renders the chat screen from an ApplicantChatViewModel. The view model's state stream picks
 * loading, data or error content. A separate event stream fills local state for notices, a button
 * sheet, an action menu and the attachment sheet, and launches pickers. User actions go back to
 * the view model through its handler methods. Picked files and photos reach it as a Uri via
 * onFilePicked; photos are first written to the app cache.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation.ui

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.attachments.ChatAttachmentEffect
import app.chat.event.ChatNews
import app.chat.state.ChatNewsSource
import chat.message.OthersPeopleMessage
import chat.ui.ChatNavigationBarUiModel
import chat.ui.ChatQuickReplyState
import chat.ui.ChatTimelineItem
import chat.ui.ChatTitleState
import ru.hh.android.R
import ru.hh.applicant.feature.chat.chat_screen.presentation.ApplicantChatViewModel
import ru.hh.applicant.feature.chat.chat_screen.presentation.ChatViewState
import ru.hh.shared.core.chat.alrorix.chat_bubble.ChatBubbleSpec
import ru.hh.shared.core.chat.alrorix.chat_bubble.internal.attach.ChatBubbleAttachSpec
import ru.hh.shared.core.chat.chat_screen.attachments.presentation.ChatAttachmentSelectionScreen
import ru.hh.shared.feature.chat.core.ui.attachments.ChatAttachmentAction
import java.io.File
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetDialogParams
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetResult
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionItem
import ru.hh.shared.feature.chat.core.ui.menu.ChatMenuAction
import ru.hh.shared.feature.chat.core.ui.menu.MessageMenuAction
import ru.hh.shared.feature.chat.core.ui.model.ChatContextActionsPayload
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.feature.chat.core.ui.converter.ChatUnsafeLinkParamsConverter
import ru.hh.shared.core.mvvm_compose.ObserveEvents
import ru.hh.shared.core.mvvm_compose.subscribeAsState

/**
 * The chat screen as its view model shows it: its bar (title, who is online), the vacancy it is about,
 * the messages (a tap on one opens its menu; their links and buttons), the quick replies and the input;
 * loading and errors in its place; the menus the chat's handlers show.
 */
@Composable
internal fun ApplicantChatContent(viewModel: ApplicantChatViewModel, modifier: Modifier = Modifier) {
    // Starts as Initial, so a spinner shows until the view model emits its first state.
    val uiState by viewModel.uiStateObservable.subscribeAsState(ChatViewState.Initial)
    // A message that could not be sent is told above the chat.
    var notSent by remember { mutableStateOf(false) }
    // What the chat's handlers tell the user, and the sheet they show.
    var notice by remember { mutableStateOf<TextRes?>(null) }
    // Only the ButtonAction kind of sheet params is kept. Any other kind of ShowActionSheet clears
    // the sheet, because the safe cast yields null.
    var sheet by remember { mutableStateOf<ActionBottomSheetDialogParams.ButtonAction?>(null) }
    // The bar's menu or a message's menu the click handler asked for.
    var menu by remember { mutableStateOf<ActionMenu?>(null) }
    // The attachment sheet, open once the attach button is tapped; what it picks is sent.
    var attaching by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // A null uri means the user backed out of the picker, so nothing is sent.
    val pickFile = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let(viewModel::onFilePicked) }
    // A null bitmap means no photo was taken. Otherwise the bitmap is saved to a cache file and
    // that file's Uri is handed on.
    val takePhoto = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        bitmap?.let { viewModel.onFilePicked(savePhoto(context.cacheDir, it)) }
    }
    // Each event updates at most one piece of local state, apart from a send failure, which can
    // also hit the when below.
    ObserveEvents(viewModel) { event ->
        val news = (event as? ChatNewsSource)?.featureNews
        // The send-failure check sits outside the when, so it works on any event that carries chat
        // news, whatever its other type.
        if (news is ChatNews.MessageSendFailed) notSent = true
        // Each new notice replaces the previous one. A context-actions menu gets an empty title,
        // which ActionMenuSheet then hides. Close and Reset touch only the sheet, not the menu.
        when (event) {
            is ChatAttachmentEffect.ShowError -> notice = TextRes.fromString(event.message)
            is ChatAttachmentEffect.ShowMessage -> notice = TextRes.fromString(event.message)
            is ChatAttachmentEffect.ShowSnackbar -> notice = event.spec.text
            is ChatAttachmentEffect.ShowActionSheet -> sheet = event.params as? ActionBottomSheetDialogParams.ButtonAction
            is ChatAttachmentEffect.ShowActionMenu -> menu = ActionMenu(event.menuTitle, event.actions, null)
            is ChatAttachmentEffect.ShowContextActions -> menu = ActionMenu("", event.actions, event.payload)
            is ChatAttachmentEffect.Close, is ChatAttachmentEffect.Reset -> sheet = null
            is ChatAttachmentEffect.Cancel -> attaching = false
            is ChatAttachmentEffect.AttachmentAction -> {
                // The attachment sheet is closed before the picker or camera starts.
                attaching = false
                when (event.action) {
                    // Any MIME type is accepted.
                    ChatAttachmentAction.CHOOSE_FILE -> pickFile.launch("*/*")
                    // Only image types are offered.
                    ChatAttachmentAction.CHOOSE_IMAGE -> pickFile.launch("image/*")
                    // TakePicturePreview takes no input, hence null.
                    ChatAttachmentAction.MAKE_PHOTO -> takePhoto.launch(null)
                }
            }
            // A file downloaded opens in the app the device has for it.
            is ChatAttachmentEffect.ViewUri -> runCatching {
                // If no app can open the uri, the thrown exception is caught and shown as the
                // internal error notice.
                context.startActivity(Intent(Intent.ACTION_VIEW, event.uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
            }.onFailure { notice = TextRes.fromString(context.getString(R.string.chat_error_internal)) }
        }
    }
    // The banners, sheet, menu and attachment sheet are laid out inline above the chat content,
    // not drawn over it.
    Column(modifier = modifier.fillMaxSize()) {
        if (notSent) {
            Text(text = stringResource(R.string.chat_message_not_sent), modifier = Modifier.testTag(ChatTags.NOT_SENT).padding(16.dp))
        }
        // Tapping the notice dismisses it.
        notice?.let { Text(text = it.asString(), modifier = Modifier.testTag(ChatTags.NOTICE).clickable { notice = null }.padding(16.dp)) }
        sheet?.let { params -> ActionSheet(params, viewModel) { sheet = null } }
        menu?.let { ActionMenuSheet(it, viewModel) { menu = null } }
        // remember keeps one selection screen while attaching stays true. When attaching turns
        // false the instance is dropped, so the next opening starts a new one.
        if (attaching) remember { ChatAttachmentSelectionScreen() }.BottomSheetContent()
        // Content.Full shows only a spinner, like Initial. Partial shows the bar above a spinner.
        // Only Data shows the messages and input.
        when (val state = uiState) {
            is ChatViewState.Initial, is ChatViewState.Content.Full -> Loading()
            is ChatViewState.Content.Partial -> {
                NavigationBar(state.navigationBar, viewModel)
                Loading()
            }
            is ChatViewState.Data -> ChatData(state, viewModel) { attaching = true }
            is ChatViewState.Error -> ChatError(state, viewModel::onRetryClick)
        }
    }
}

/** The sheet's title and buttons; a button's press closes it. */
@Composable
private fun ActionSheet(params: ActionBottomSheetDialogParams.ButtonAction, viewModel: ApplicantChatViewModel, onClose: () -> Unit) {
    // The sheet's title appears only when it has a titleRes.
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        params.titleRes?.let { Text(text = stringResource(it)) }
        // Each button closes the sheet first, whatever it then does.
        params.buttons.forEach { item ->
            Button(
                onClick = {
                    onClose()
                    val id = item.id
                    if (id is ChatUnsafeLinkParamsConverter.SafetyTipsButton) {
                        // A safety-tips button handles its own click and is not reported to the
                        // view model.
                        id.click()
                    } else {
                        // Any other button is reported as dismissed with that item.
                        viewModel.onActionItemResult(ActionBottomSheetResult.ActionDismissResult(item))
                    }
                },
                modifier = Modifier.testTag(ChatTags.SHEET_BUTTON),
            ) {
                // Literal text wins over textRes. With neither, the button is blank.
                Text(text = item.text ?: item.textRes?.let { stringResource(it) }.orEmpty())
            }
        }
    }
    HorizontalDivider()
}

/** A menu of [items]: the chat's actions, or those of the message of [payload]. */
private class ActionMenu(val title: String, val items: List<ActionItem>, val payload: ChatContextActionsPayload?)

/** The menu's title and items; a tap on one closes it and carries the item out. */
@Composable
private fun ActionMenuSheet(menu: ActionMenu, viewModel: ApplicantChatViewModel, onClose: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // A blank title is skipped, so context menus, which pass "", show items only.
        if (menu.title.isNotBlank()) Text(text = menu.title)
        menu.items.forEach { item ->
            Text(
                text = item.title,
                modifier = Modifier
                    .testTag(ChatTags.MENU_ITEM)
                    .clickable {
                        onClose()
                        // A message action needs the payload of the message it came from. Without
                        // a payload nothing happens, and ids of other types are ignored.
                        when (val id = item.id) {
                            is ChatMenuAction -> viewModel.onMenuActionClick(id)
                            is MessageMenuAction -> menu.payload?.let { viewModel.onMessageMenuActionClick(id, it) }
                        }
                    }
                    .padding(vertical = 12.dp),
            )
        }
    }
    HorizontalDivider()
}

/**
 * A spinner centred in all the space left, whether the whole screen or below the bar.
 */
@Composable
private fun Loading() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(modifier = Modifier.testTag(ChatTags.LOADING))
    }
}

/**
 * The title and subtitle take the weighted width, so the menu button keeps its size at the end.
 * The button appears only when isMenuVisible, and passes the bar's menu items to the view model.
 */
@Composable
private fun NavigationBar(bar: ChatNavigationBarUiModel, viewModel: ApplicantChatViewModel) {
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = bar.title.asString(), modifier = Modifier.testTag(ChatTags.TITLE))
            Text(text = bar.subtitle.asString())
        }
        if (bar.isMenuVisible) {
            Button(onClick = { viewModel.onMenuClick(bar.menuItems) }, modifier = Modifier.testTag(ChatTags.MENU)) {
                Text(stringResource(R.string.chat_menu_button))
            }
        }
    }
    HorizontalDivider()
}

/**
 * The ColumnScope receiver allows weight(1f) on the message list, so it takes the height between
 * the headers and the input.
 */
@Composable
private fun ColumnScope.ChatData(state: ChatViewState.Data, viewModel: ApplicantChatViewModel, onAttachClick: () -> Unit) {
    // The text being typed; a quick reply to insert replaces it.
    var text by remember { mutableStateOf("") }
    NavigationBar(state.navigationBar, viewModel)
    val vacancy = state.vacancy
    // The vacancy block appears only for the Visible title state.
    if (vacancy is ChatTitleState.Visible) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(text = vacancy.title.asString())
            Text(text = vacancy.subtitle.asString())
        }
        HorizontalDivider()
    }
    Column(modifier = Modifier.fillMaxWidth().weight(1f)) {
        LazyColumn(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(state.messagesCells) { TimelineItem(it, viewModel) }
        }
    }
    val quickReplies = state.quickReplies
    // Quick replies appear only when the state holds items.
    if (quickReplies is ChatQuickReplyState.Items) {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(8.dp)) {
            items(quickReplies.items) { reply ->
                Text(
                    text = reply.text,
                    modifier = Modifier
                        .testTag(ChatTags.QUICK_REPLY)
                        .clickable {
                            // An insert-text reply changes only the local field. The view model
                            // learns of the tap through onQuickReplyClick in every case.
                            if (reply.isInsertText) text = reply.text
                            viewModel.onQuickReplyClick(reply.id)
                        }
                        .padding(8.dp),
                )
            }
        }
    }
    // The input shows the message being edited, or the draft as the chat keeps it.
    LaunchedEffect(state.input.text) { text = state.input.text }
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The attach button appears only while input is enabled.
        if (state.input.isEnabled) {
            Button(onClick = onAttachClick, modifier = Modifier.testTag(ChatTags.ATTACH)) { Text(stringResource(R.string.chat_attach_button)) }
        }
        Input(viewModel, state.input.maxLength, state.input.isEnabled, text) { text = it }
    }
}

/** The photo taken, as a file of the app's cache to send. */
private fun savePhoto(cacheDir: File, photo: Bitmap): Uri {
    // Each photo gets a file named by the current milliseconds in a chat_photos folder under the
    // cache. The folder is created if missing.
    val file = File(File(cacheDir, "chat_photos").apply { mkdirs() }, "photo_${System.currentTimeMillis()}.jpg")
    // use closes the stream even if compression throws.
    file.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, PHOTO_QUALITY, it) }
    return Uri.fromFile(file)
}

/**
 * JPEG quality on Bitmap.compress's 0 to 100 scale.
 */
private const val PHOTO_QUALITY = 90

/**
 * Needed for combinedClickable.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TimelineItem(item: ChatTimelineItem, viewModel: ApplicantChatViewModel) {
    when (item) {
        is ChatTimelineItem.Bubble -> {
            val spec = item.spec
            // Bot messages sit on the start side like incoming ones. Only outgoing bubbles align
            // to the end and get the MY_MESSAGE tag.
            val (text, isOutgoing) = when (spec) {
                is ChatBubbleSpec.Incoming -> spec.messageText to false
                is ChatBubbleSpec.Outgoing -> spec.messageText to true
                is ChatBubbleSpec.Bot -> spec.messageText to false
            }
            val message = item.message
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalAlignment = if (isOutgoing) Alignment.End else Alignment.Start,
            ) {
                // Tap and long press both call onMessageClick. A bubble with no message ignores
                // both.
                Text(
                    text = text.orEmpty(),
                    modifier = Modifier
                        .testTag(if (isOutgoing) ChatTags.MY_MESSAGE else ChatTags.MESSAGE)
                        .combinedClickable(
                            onClick = { message?.let(viewModel::onMessageClick) },
                            onLongClick = { message?.let(viewModel::onMessageClick) },
                        ),
                )
                // Only a File attachment is shown, as its name. A tap on the name asks the view
                // model for the attachment of that message.
                val attach = when (spec) {
                    is ChatBubbleSpec.Incoming -> spec.attachSpec
                    is ChatBubbleSpec.Outgoing -> spec.attachSpec
                    is ChatBubbleSpec.Bot -> spec.attachSpec
                }
                (attach as? ChatBubbleAttachSpec.File)?.let { file ->
                    Text(
                        text = file.name.asString(),
                        modifier = Modifier.testTag(ChatTags.ATTACHMENT).clickable { message?.let(viewModel::onAttachmentClick) },
                    )
                }
                // linkOf yields the message's link or null. The link line is shown only for a
                // non-null result, and a tap passes back both the message and the url.
                message?.let(viewModel::linkOf)?.let { url ->
                    Text(
                        text = url,
                        modifier = Modifier.testTag(ChatTags.LINK).clickable { viewModel.onMessageLinkClick(message, url) },
                    )
                }
                (message as? OthersPeopleMessage)?.messageButtons?.forEach { button ->
                    Button(onClick = { viewModel.onMessageButtonClick(button, message) }, modifier = Modifier.testTag(ChatTags.MESSAGE_BUTTON)) {
                        Text(button.text)
                    }
                }
            }
        }
        is ChatTimelineItem.Date -> HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))
        is ChatTimelineItem.TextSeparator -> Text(text = item.text.asString(), modifier = Modifier.padding(horizontal = 16.dp))
        is ChatTimelineItem.TextSeparatorWithLink -> Text(
            text = item.text.asString() + " " + item.link.asString(),
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        is ChatTimelineItem.UnreadMessagesSeparator -> HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))
    }
}

/**
 * A single-line row: the text field takes the weighted width and the send button sits after it.
 */
@Composable
private fun Input(viewModel: ApplicantChatViewModel, maxLength: Int, isEnabled: Boolean, text: String, onTextChange: (String) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Typed or pasted text is cut to maxLength before either the local field or the view model
        // sees it. For example, with maxLength 5, pasting "abcdefg" yields "abcde" in both.
        TextField(
            value = text,
            onValueChange = {
                onTextChange(it.take(maxLength))
                viewModel.onMessageTextChanged(it.take(maxLength))
            },
            placeholder = { Text(stringResource(R.string.chat_input_hint)) },
            enabled = isEnabled,
            modifier = Modifier.weight(1f).testTag(ChatTags.INPUT),
        )
        // onSendClick takes no text, so the local field is cleared after the call. The button
        // stays disabled while input is off or the text is blank, such as only spaces.
        Button(
            onClick = {
                viewModel.onSendClick()
                onTextChange("")
            },
            enabled = isEnabled && text.isNotBlank(),
            modifier = Modifier.testTag(ChatTags.SEND),
        ) {
            Text(stringResource(R.string.chat_send_button))
        }
    }
}

@Composable
private fun ChatError(error: ChatViewState.Error, onRetry: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each error kind maps to its own message; CompanyBlocked inserts the error's appName into
        // its string.
        Text(
            text = when (error) {
                is ChatViewState.Error.NoInternet -> stringResource(R.string.chat_error_no_internet)
                is ChatViewState.Error.Internal -> stringResource(R.string.chat_error_internal)
                is ChatViewState.Error.CompanyBlocked -> stringResource(R.string.chat_error_company_blocked, error.appName)
            },
            modifier = Modifier.testTag(ChatTags.ERROR),
        )
        // Retry calls onRetryClick, whatever the error kind.
        Button(onClick = onRetry) { Text(stringResource(R.string.chat_retry)) }
    }
}
