/*
 * Defines the one-off effects of the chat attachment screen as a sealed hierarchy, so a when over
 * them can be exhaustive. Each subclass carries only the data its effect needs: a chosen action, a
 * URI, an app link, dialog or snackbar parameters, or message text.
 */
package app.chat.attachments

import android.net.Uri
import applink.AppLink
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetDialogParams
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionItem
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarSpec
import ru.hh.shared.feature.chat.core.ui.attachments.ChatAttachmentAction
import ru.hh.shared.feature.chat.core.ui.model.ChatContextActionsPayload

sealed class ChatAttachmentEffect {
    class AttachmentAction(val action: ChatAttachmentAction) : ChatAttachmentEffect()

    /**
     * Effects without payload are plain classes rather than objects, so each instance is equal
     * only to itself.
     */
    class Cancel : ChatAttachmentEffect()

    class Close : ChatAttachmentEffect()

    /**
     * Unlike AttachmentAction, the action here is nullable, so a file name can be emitted without
     * any chosen action.
     */
    class FileAttachmentAction(val fileName: String, val action: ChatAttachmentAction?) : ChatAttachmentEffect()

    /**
     * The hhtm context and the string-to-string extra data travel with the menu title and its
     * items.
     */
    class ShowActionMenu(val menuTitle: String, val actions: List<ActionItem>, val hhtmContext: BaseHhtmContext, val commonExtraData: Map<String, String>) : ChatAttachmentEffect()

    class OpenUri(val uri: Uri) : ChatAttachmentEffect()

    class Reset : ChatAttachmentEffect()

    class Retry : ChatAttachmentEffect()

    class Hide : ChatAttachmentEffect()

    class Dismiss : ChatAttachmentEffect()

    class ShareUri(val uri: Uri) : ChatAttachmentEffect()

    class ShowActionSheet(val params: ActionBottomSheetDialogParams) : ChatAttachmentEffect()

    class ShowContextActions(val payload: ChatContextActionsPayload, val actions: List<ActionItem>) : ChatAttachmentEffect()

    class ShowMessage(val message: String) : ChatAttachmentEffect()

    /**
     * ShowError has the same shape as ShowMessage, and only the subclass tells the two apart.
     */
    class ShowError(val message: String) : ChatAttachmentEffect()

    class ShowSnackbar(val spec: SnackbarSpec) : ChatAttachmentEffect()

    class OpenLink(val link: AppLink) : ChatAttachmentEffect()

    class ViewUri(val uri: Uri) : ChatAttachmentEffect()
}
