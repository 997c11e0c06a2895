package ru.hh.shared.core.chat.data

import android.net.Uri

/**
 * The file the user picked to attach to the chat's next message, kept until it is sent or dropped.
 */
class UploadFileRepository {

    @Volatile
    private var pickedUri: Uri? = null

    fun pickFile(uri: Uri) {
        pickedUri = uri
    }

    fun pickedFileUri(): Uri? = pickedUri

    fun cancelUpload() {
        pickedUri = null
    }
}
