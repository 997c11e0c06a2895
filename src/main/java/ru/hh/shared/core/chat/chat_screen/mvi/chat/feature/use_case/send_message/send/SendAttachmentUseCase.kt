package ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.send_message.send

import app.chat.event.ChatEffect
import app.chat.event.ChatState
import app.chat.event.FilePicked
import io.reactivex.Observable
import ru.hh.shared.core.chat.data.UploadFileRepository
import toothpick.InjectConstructor
import uriresult.UriResult

/**
 * Keeps the file the user picked to attach to the next message; no file drops the one kept.
 */
@InjectConstructor
class SendAttachmentUseCase(
    private val uploadFileRepository: UploadFileRepository,
) {

    fun send(state: ChatState, uriResult: UriResult): Observable<ChatEffect> {
        val uri = when (uriResult) {
            is UriResult.ContentUri -> uriResult.uri
            is UriResult.FileUri -> uriResult.uri
            is UriResult.NoUri -> null
        }
        return if (uri != null) {
            uploadFileRepository.pickFile(uri)
            Observable.just(FilePicked(uri))
        } else {
            uploadFileRepository.cancelUpload()
            Observable.empty()
        }
    }
}
