/*
 * Maps a chat attachment action to the runtime permissions it needs and builds the intent for a
 * multiple-permission request. The action is handed to setInput before the intent is returned.
 */
package app.chat.attachments

import android.Manifest
import android.Manifest.permission
import android.content.Context
import android.content.Intent
import android.os.Build
import ru.hh.shared.core.chat.chat_screen.attachments.presentation.permission.PermissionRequestContract
import ru.hh.shared.feature.chat.core.ui.attachments.ChatAttachmentAction

class ChatAttachmentPermissionContract : PermissionRequestContract<ChatAttachmentAction>() {
    override fun createIntent(context: Context, input: ChatAttachmentAction):
            Intent {
        // True below Android 13 (API 33), where taking a photo also requests write access to
        // external storage.
        val legacyStoragePermissions =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU

        val cameraPermission = Manifest.permission.CAMERA
        // This when has no else branch, so a new ChatAttachmentAction value will not compile until
        // it is mapped here.
        val permissions = when (input) {
            ChatAttachmentAction.MAKE_PHOTO -> if (legacyStoragePermissions) {
                arrayOf(permission.WRITE_EXTERNAL_STORAGE, cameraPermission)
            } else {
                arrayOf(cameraPermission)
            }

            // Both picking actions ask only for read-storage access, whatever the API level.
            ChatAttachmentAction.CHOOSE_IMAGE -> arrayOf(permission.READ_EXTERNAL_STORAGE)

            ChatAttachmentAction.CHOOSE_FILE -> arrayOf(permission.READ_EXTERNAL_STORAGE)
        }
        setInput(input)
        return getRequestMultiplePermissions().createIntent(context, permissions)
    }
}
