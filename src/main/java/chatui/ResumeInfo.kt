package chatui

import ru.hh.shared.feature.chat.core.ui.model.resume.ResumeBottomSheetAction

/**
 * The resume a chat was started with: its [title] and [id], its [status] text in the colour [statusRes], and the
 * [action] a tap on it takes.
 */
data class ResumeInfo(
    val title: String,
    val status: String,
    val statusRes: Int,
    val id: String,
    val action: ResumeBottomSheetAction,
)
