/*
 * Turns a chat's type, its resume access state and its participant list into the resume block
 * shown on the chat screen. A negotiation chat always shows an item: a resume card when ResumeData
 * is present, otherwise a placeholder "missing resume" item. Any other chat type shows the card
 * only when a participant has the client role and ResumeData is present, and shows Empty
 * otherwise. The card pulls its avatar, title, status text, status resource and tap action from
 * ResumeData. Its avatar placeholder comes from the current user's display name.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation.converter

import androidx.compose.runtime.internal.StabilityInferred
import app.res.ResourceIds
import chatstrings.ChatStringRes
import avatartransform.ChatResumeAvatar
import resume.ResumeUiState as ChatUiState
import chatui.ResumeInfo
import ru.hh.shared.core.chat.domain.chat.ChatType
import ru.hh.shared.core.model.chat.ChatParticipant
import ru.hh.shared.core.model.chat.ChatParticipantRole
import ru.hh.shared.core.model.chat.hasRole
import ru.hh.shared.core.ui.design_system.molecules.cells.images.models.CellImage
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.design_system_utils.CircleFaceCellImageTransform
import ru.hh.shared.feature.chat.core.ui.model.resume.ResumeBottomSheetAction
import chat.access.ChatAccessState
import theme.ThemeAttrs
import toothpick.InjectConstructor

@InjectConstructor
@StabilityInferred(parameters = 0)
class ChatUiResumeConverter(
    private val resources: ResourceSource,
    private val avatarImageTransformations: CircleFaceCellImageTransform,
) {

    /**
     * A chat counts as a group once it has more than two participants. Three participants pick the
     * group wording, and two pick the personal wording.
     */
    private fun buildResumeItem(resume: ChatAccessState.ResumeData, participants: List<ChatParticipant>): ChatUiState.ChatItem {
        val isGroupChat = participants.size > 2
        val resumeBadge = getStatusString(
            isHidden = resume.isHidden,
            isGroupChat = isGroupChat
        )

        // The status resource depends only on visibility, while the badge text above also depends
        // on whether the chat is a group.
        val resumeBadgeColor = if (resume.isHidden) {
            ChatStringRes.resumeHiddenStatusRes
        } else {
            ChatStringRes.resumeVisibleStatusRes
        }

        // A hidden resume opens its visibility settings with settingsHash. A visible one opens the
        // resume itself with resumeHash.
        val settingsAction = if (resume.isHidden) ResumeBottomSheetAction.OpenVisibilitySettings(
            resumeId = resume.resumeId,
            settingsHash = resume.settingsHash
        ) else ResumeBottomSheetAction.OpenResume(
            resumeId = resume.resumeId,
            resumeHash = resume.resumeHash
        )
        // A null avatar URL becomes an empty string, so the placeholder is what shows. The card
        // title falls back to the untitled string when the resume title is empty. ResumeInfo still
        // keeps the raw, possibly empty title.
        return ChatUiState.ChatItem(
            image = CellImage.NetworkImage(
                url = resume.avatarUrl.orEmpty(),
                placeholder = buildPlaceholder(participants.firstOrNull { participant -> participant.isCurrentUser }?.displayName.orEmpty()),
                transformations = avatarImageTransformations.transforms,
            ),
            title = resume.title.ifEmpty { resources.getString(ChatStringRes.resumeUntitled) },
            resumeData = ResumeInfo(
                title = resume.title,
                status = resumeBadge,
                statusRes = resumeBadgeColor,
                id = resume.resumeId,
                action = settingsAction
            )
        )
    }

    /**
     * Shown for negotiation chats that have no ResumeData. It has a resource avatar, a "missing"
     * title and no resumeData, so there is no tap action.
     */
    private fun buildEmptyItem(): ChatUiState.ChatItem = ChatUiState.ChatItem(
        image = buildPlaceholderImage(),
        title = resources.getString(ChatStringRes.resumeMissingTitle),
        resumeData = null,
    )

    /**
     * Picks one of four strings from the two flags. Hidden in a group gives resumeHidden Group,
     * and visible in a one-to-one chat gives resumeVisible.
     */
    private fun getStatusString(isHidden: Boolean, isGroupChat: Boolean): String {
        val res = if (isHidden) {
            if (isGroupChat) ChatStringRes.resumeHiddenGroup else ChatStringRes.resumeHidden
        } else {
            if (isGroupChat) ChatStringRes.resumeVisibleGroup else ChatStringRes.resumeVisible
        }
        return resources.getString(res)
    }

    private fun buildPlaceholderImage(): CellImage {
        return CellImage.ResourceImage(
            resourceId = ResourceIds.defaultAvatar,
            background = ThemeAttrs.placeholderBackground,
            tint = ThemeAttrs.placeholderTint,
            transformations = ChatResumeAvatar.value,
        )
    }

    /**
     * A name starting with "M" gives a letter drawable showing "M". An empty name, which also
     * covers no current user or a null display name, falls back to the default avatar resource.
     */
    private fun buildPlaceholder(participantName: String): CellImage.NetworkImage.Placeholder {
        val char = participantName.firstOrNull()
        return when {
            null != char -> CellImage.NetworkImage.Placeholder.LetterDrawable(
                char = char.toString(),
                textColor = ThemeAttrs.letterTextColor,
                backgroundColor = ThemeAttrs.letterBackground,
            )

            else -> CellImage.NetworkImage.Placeholder.ResourceDrawable(
                resourceId = ResourceIds.defaultAvatar,
                tintColor = ThemeAttrs.placeholderTint,
            )
        }
    }

    /**
     * Only ResumeData produces a resume card. Every other ChatAccessState becomes the empty item
     * for negotiations and Empty for other chats.
     */
    fun convert(
        chatType: ChatType,
        resume: ChatAccessState,
        participants: List<ChatParticipant>
    ): ChatUiState = when (chatType) {
        ChatType.NEGOTIATION -> {
            if (resume is ChatAccessState.ResumeData) {
                buildResumeItem(
                    resume = resume,
                    participants = participants,
                )
            } else {
                buildEmptyItem()
            }
        }

        // Other chats show the resume only when a client takes part in them
        else -> {
            // hasRole checks the participant list for the client role. Without a client
            // participant, even present ResumeData yields Empty.
            if (participants.hasRole(ChatParticipantRole.Name.CLIENT)) {
                if (resume is ChatAccessState.ResumeData) {
                    buildResumeItem(
                        resume = resume,
                        participants = participants,
                    )
                } else {
                    ChatUiState.Empty
                }
            } else {
                ChatUiState.Empty
            }
        }
    }
}
