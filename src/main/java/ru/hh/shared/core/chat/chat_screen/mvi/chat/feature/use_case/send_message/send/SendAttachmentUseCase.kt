package ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.send_message.send

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import app.chat.event.ChatEffect
import app.chat.event.ChatState
import app.chat.event.FilePicked
import app.chat.event.LocalMessageFailed
import app.chat.event.MessageReceived
import app.chat.event.TextMessageAdded
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID
import ru.hh.shared.core.chat.data.ChatRepository
import ru.hh.shared.core.chat.data.UploadFileRepository
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor
import uriresult.UriResult

/**
 * Sends the file the user picked as a message of its own: it shows at once as being sent under the file's name, is
 * uploaded to the chat and sent with the upload, then becomes the server's message with the file, or is marked failed
 * with the reason. The file is kept until another is picked; no file drops the one kept.
 */
@InjectConstructor
class SendAttachmentUseCase(
    private val uploadFileRepository: UploadFileRepository,
    private val chatRepository: ChatRepository,
    private val context: Context,
    private val schedulers: SchedulersProvider,
) {

    fun send(state: ChatState, uriResult: UriResult): Observable<ChatEffect> {
        val uri = when (uriResult) {
            is UriResult.ContentUri -> uriResult.uri
            is UriResult.FileUri -> uriResult.uri
            is UriResult.NoUri -> null
        }
        if (uri == null) {
            uploadFileRepository.cancelUpload()
            return Observable.empty()
        }
        uploadFileRepository.pickFile(uri)
        val localId = UUID.randomUUID().toString()
        val name = displayName(uri)
        return Single.fromCallable { requireNotNull(context.contentResolver.openInputStream(uri)).use { it.readBytes() } }
            .flatMap { bytes -> chatRepository.uploadFile(state.remoteId, name, bytes) }
            .flatMap { uploadId -> chatRepository.sendMessage(state.remoteId, "", localId, uploadIds = listOf(uploadId)) }
            .map<ChatEffect> { MessageReceived(it) }
            .onErrorReturn { LocalMessageFailed(localId, it.message.orEmpty()) }
            .toObservable()
            .subscribeOn(schedulers.backgroundScheduler())
            .observeOn(schedulers.mainScheduler())
            .startWith(Observable.just(FilePicked(uri), TextMessageAdded(localId, name)))
    }

    /** The file's name as its provider tells it, else the last part of its address. */
    private fun displayName(uri: Uri): String =
        runCatching {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                cursor.takeIf { it.moveToFirst() }?.getString(0)
            }
        }.getOrNull() ?: uri.lastPathSegment ?: uri.toString()
}
