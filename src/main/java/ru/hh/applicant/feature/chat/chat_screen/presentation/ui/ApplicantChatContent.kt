package ru.hh.applicant.feature.chat.chat_screen.presentation.ui

import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.attachments.ChatAttachmentEffect
import app.chat.event.ChatEffect2
import app.chat.state.ChatNewsSource
import chat.ui.ChatNavigationBarUiModel
import chat.ui.ChatQuickReplyState
import chat.ui.ChatTimelineItem
import chat.ui.ChatTitleState
import ru.hh.android.R
import ru.hh.applicant.feature.chat.chat_screen.presentation.ApplicantChatViewModel
import ru.hh.applicant.feature.chat.chat_screen.presentation.ChatViewState
import ru.hh.shared.core.chat.alrorix.chat_bubble.ChatBubbleSpec
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetDialogParams
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetResult
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.feature.chat.core.ui.converter.ChatUnsafeLinkParamsConverter
import ru.hh.shared.core.mvvm_compose.ObserveEvents
import ru.hh.shared.core.mvvm_compose.subscribeAsState

/**
 * The chat screen as its view model shows it: its bar (title, who is online), the vacancy it is about,
 * the messages, the quick replies and the input; loading and errors in its place.
 */
@Composable
internal fun ApplicantChatContent(viewModel: ApplicantChatViewModel, modifier: Modifier = Modifier) {
    val uiState by viewModel.uiStateObservable.subscribeAsState(ChatViewState.Initial)
    // A message that could not be sent is told above the chat.
    var notSent by remember { mutableStateOf(false) }
    // What the chat's handlers tell the user, and the sheet they show.
    var notice by remember { mutableStateOf<TextRes?>(null) }
    var sheet by remember { mutableStateOf<ActionBottomSheetDialogParams.ButtonAction?>(null) }
    ObserveEvents(viewModel) { event ->
        val news = (event as? ChatNewsSource)?.featureNews
        if (news is ChatEffect2.MessageSendFailed) notSent = true
        when (event) {
            is ChatAttachmentEffect.ShowError -> notice = TextRes.fromString(event.message)
            is ChatAttachmentEffect.ShowMessage -> notice = TextRes.fromString(event.message)
            is ChatAttachmentEffect.ShowSnackbar -> notice = event.spec.text
            is ChatAttachmentEffect.ShowActionSheet -> sheet = event.params as? ActionBottomSheetDialogParams.ButtonAction
            is ChatAttachmentEffect.Close, is ChatAttachmentEffect.Reset -> sheet = null
        }
    }
    Column(modifier = modifier.fillMaxSize()) {
        if (notSent) {
            Text(text = stringResource(R.string.chat_message_not_sent), modifier = Modifier.testTag(ChatTags.NOT_SENT).padding(16.dp))
        }
        notice?.let { Text(text = it.asString(), modifier = Modifier.testTag(ChatTags.NOTICE).padding(16.dp)) }
        sheet?.let { params -> ActionSheet(params, viewModel) { sheet = null } }
        when (val state = uiState) {
            is ChatViewState.Initial, is ChatViewState.Content.Full -> Loading()
            is ChatViewState.Content.Partial -> {
                NavigationBar(state.navigationBar, viewModel)
                Loading()
            }
            is ChatViewState.Data -> ChatData(state, viewModel)
            is ChatViewState.Error -> ChatError(state, viewModel::onRetryClick)
        }
    }
}

/** The sheet's title and buttons; a button's press closes it. */
@Composable
private fun ActionSheet(params: ActionBottomSheetDialogParams.ButtonAction, viewModel: ApplicantChatViewModel, onClose: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        params.titleRes?.let { Text(text = stringResource(it)) }
        params.buttons.forEach { item ->
            Button(
                onClick = {
                    onClose()
                    val id = item.id
                    if (id is ChatUnsafeLinkParamsConverter.SafetyTipsButton) {
                        id.click()
                    } else {
                        viewModel.onActionItemResult(ActionBottomSheetResult.ActionDismissResult(item))
                    }
                },
                modifier = Modifier.testTag(ChatTags.SHEET_BUTTON),
            ) {
                Text(text = item.text ?: item.textRes?.let { stringResource(it) }.orEmpty())
            }
        }
    }
    HorizontalDivider()
}

@Composable
private fun Loading() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(modifier = Modifier.testTag(ChatTags.LOADING))
    }
}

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

@Composable
private fun ColumnScope.ChatData(state: ChatViewState.Data, viewModel: ApplicantChatViewModel) {
    // The text being typed; a quick reply to insert replaces it.
    var text by remember { mutableStateOf("") }
    NavigationBar(state.navigationBar, viewModel)
    val vacancy = state.vacancy
    if (vacancy is ChatTitleState.Visible) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(text = vacancy.title.asString())
            Text(text = vacancy.subtitle.asString())
        }
        HorizontalDivider()
    }
    Column(modifier = Modifier.fillMaxWidth().weight(1f)) {
        LazyColumn(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(state.messagesCells) { TimelineItem(it) }
        }
    }
    val quickReplies = state.quickReplies
    if (quickReplies is ChatQuickReplyState.Items) {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(8.dp)) {
            items(quickReplies.items) { reply ->
                Text(
                    text = reply.text,
                    modifier = Modifier
                        .testTag(ChatTags.QUICK_REPLY)
                        .clickable {
                            if (reply.isInsertText) text = reply.text
                            viewModel.onQuickReplyClick(reply.id)
                        }
                        .padding(8.dp),
                )
            }
        }
    }
    Input(viewModel, state.input.maxLength, text) { text = it }
}

@Composable
private fun TimelineItem(item: ChatTimelineItem) {
    when (item) {
        is ChatTimelineItem.Bubble -> {
            val spec = item.spec
            val (text, isOutgoing) = when (spec) {
                is ChatBubbleSpec.Incoming -> spec.messageText to false
                is ChatBubbleSpec.Outgoing -> spec.messageText to true
                is ChatBubbleSpec.Bot -> spec.messageText to false
            }
            Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                Text(
                    text = text.orEmpty(),
                    modifier = Modifier
                        .testTag(if (isOutgoing) ChatTags.MY_MESSAGE else ChatTags.MESSAGE)
                        .align(if (isOutgoing) Alignment.CenterEnd else Alignment.CenterStart),
                )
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

@Composable
private fun Input(viewModel: ApplicantChatViewModel, maxLength: Int, text: String, onTextChange: (String) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        TextField(
            value = text,
            onValueChange = {
                onTextChange(it.take(maxLength))
                viewModel.onMessageTextChanged(it.take(maxLength))
            },
            placeholder = { Text(stringResource(R.string.chat_input_hint)) },
            modifier = Modifier.weight(1f).testTag(ChatTags.INPUT),
        )
        Button(
            onClick = {
                viewModel.onSendClick()
                onTextChange("")
            },
            enabled = text.isNotBlank(),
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
        Text(
            text = when (error) {
                is ChatViewState.Error.NoInternet -> stringResource(R.string.chat_error_no_internet)
                is ChatViewState.Error.Internal -> stringResource(R.string.chat_error_internal)
                is ChatViewState.Error.CompanyBlocked -> stringResource(R.string.chat_error_company_blocked, error.appName)
            },
            modifier = Modifier.testTag(ChatTags.ERROR),
        )
        Button(onClick = onRetry) { Text(stringResource(R.string.chat_retry)) }
    }
}
