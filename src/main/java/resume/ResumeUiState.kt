package resume

import ru.hh.shared.core.ui.design_system.molecules.cells.images.models.CellImage
import chatui.ResumeInfo

/**
 * The resume row a chat shows: loading, failed, the chat's resume ([ChatItem]: its avatar, title and, when the chat
 * has one, the resume with its status and action) or none ([Empty]).
 */
sealed class ResumeUiState {

    data object Loading : ResumeUiState()

    data object Error : ResumeUiState()

    data class ChatItem(
        val image: CellImage,
        val title: String,
        val resumeData: ResumeInfo?,
    ) : ResumeUiState()

    data object Empty : ResumeUiState()
}
