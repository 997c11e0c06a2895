/*
 * Shows a bottom sheet with three attachment sources and sends the user's choice, or a close, to
 * the chat's shared UI event processor. The screen opens a DI scope and composes
 * AttachmentSelectionContent inside it. That content renders a navigation bar and an action list,
 * and it maps the tapped button to a ChatAttachmentAction. The screen then sends it wrapped as
 * ChatAttachmentEffect.AttachmentAction, or sends ChatAttachmentEffect.Cancel when the callback
 * gets null.
 */
package ru.hh.shared.core.chat.chat_screen.attachments.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.attachments.ChatAttachmentEffect
import chatresources.MessageTextIds
import com.github.terrakok.modo.generateScreenKey
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.modo.ProvideScope
import ru.hh.shared.core.ui.alrorix.component.action_list.ActionListButtonSpec
import ru.hh.shared.core.ui.alrorix.component.action_list.ActionListSpec
import ru.hh.shared.core.ui.alrorix.component.action_list.AlrorixActionList
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix_integration.bottom_sheet.BottomSheetNavigationBar
import ru.hh.shared.core.ui.alrorix_integration.bottom_sheet.deprecated.BottomSheetScreenV1
import ru.hh.shared.feature.chat.core.ui.ChatCommonUiEventProcessor
import ru.hh.shared.feature.chat.core.ui.attachments.ChatAttachmentAction
import toothpick.ktp.binding.module

@Parcelize
class ChatAttachmentSelectionScreen : BottomSheetScreenV1(generateScreenKey(), false) {

    @Composable
    override fun BottomSheetContent() {
        // The screen scope needs no extra bindings
        ProvideScope({ module { } }) {
            // Content is composed inside the provided scope, so its dependencies come from that
            // scope: the choice (or the close, as a null one) goes to the chat's handlers.
            AttachmentSelectionContent { action ->
                diScope.getInstance(ChatCommonUiEventProcessor::class.java)
                    .send(action?.let(ChatAttachmentEffect::AttachmentAction) ?: ChatAttachmentEffect.Cancel())
            }
        }
    }
}

/**
 * Bottom sheet content for choosing a chat attachment source: a file, an image,
 * or taking a picture.
 */
@Composable
private fun AttachmentSelectionContent(onAction: (ChatAttachmentAction?) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Closing from the bar passes null, and the screen turns that null into a Cancel effect
        // instead of an attachment action.
        BottomSheetNavigationBar(
            label = TextRes(MessageTextIds.attachmentSelectionTitle),
            onClickClose = { onAction(null) },
        )
        // All three buttons share this mode, so they look the same and differ only by label.
        val buttonMode = ButtonSpec.Mode.Tertiary
        val buttonSize = ButtonSpec.Size.Large
        // The click handler finds the tapped button by comparing it against these spec values, so
        // each spec stands for exactly one action.
        val fileButtonSpec = ActionListButtonSpec(
            label = TextRes(MessageTextIds.fileButtonTitle),
            mode = buttonMode,
        )
        val imageButtonSpec = ActionListButtonSpec(
            label = TextRes(MessageTextIds.imageButtonTitle),
            mode = buttonMode,
        )
        val takePictureButtonSpec = ActionListButtonSpec(
            label = TextRes(MessageTextIds.takePictureButtonTitle),
            mode = buttonMode,
        )
        AlrorixActionList(
            spec = ActionListSpec(listOf(fileButtonSpec, imageButtonSpec, takePictureButtonSpec)),
            modifier = Modifier.padding(top = 16.dp),
            onActionClick = remember(fileButtonSpec, imageButtonSpec, takePictureButtonSpec) {
                { spec: ActionListButtonSpec ->
                    when (spec) {
                        fileButtonSpec -> onAction(ChatAttachmentAction.CHOOSE_FILE)
                        imageButtonSpec -> onAction(ChatAttachmentAction.CHOOSE_IMAGE)
                        // MAKE_PHOTO is sent for the take-picture button; file and image map to
                        // CHOOSE_FILE and CHOOSE_IMAGE above.
                        takePictureButtonSpec -> onAction(ChatAttachmentAction.MAKE_PHOTO)
                    }
                }
            },
        )
    }
}
