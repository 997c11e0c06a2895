package strings

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the chat's files.
 */
object AttachmentStrings {
    @StringRes val downloadFileError: Int = R.string.chat_download_file_error
}
