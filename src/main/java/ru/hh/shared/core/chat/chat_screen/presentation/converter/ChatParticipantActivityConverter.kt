/*
 * Builds the activity text for a chat from the other participants. It drops the current user and
 * picks the participant with the latest activity time. OnlineStatusConverter then turns that
 * participant's activity into a status, and ActivityTextFormatter turns the status into text.
 */
package ru.hh.shared.core.chat.chat_screen.presentation.converter

import activitytext.ActivityTextFormatter
import app.chat.event.ChatState
import ru.hh.shared.core.ui.framework.online_status.OnlineStatusConverter
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import textres.TextResFactory
import toothpick.InjectConstructor

@InjectConstructor
class ChatParticipantActivityConverter(private val onlineStatusConverter: OnlineStatusConverter) {

    fun getActivityText(chatState: ChatState): TextRes.NonCustomizableTextRes {
        val filteredParticipants = chatState.chatData.data
            ?.participants
            ?.filterNot { it.isCurrentUser }
        // Most recently active participant other than the current user
        val participant = filteredParticipants?.maxByOrNull { it.userActivity?.lastActivityAt?.time ?: 0L }
        // participant is null when chat data is missing or only the current user is present, and
        // that null activity still goes to the converter. A participant with no activity counts as
        // time 0, so one with any real timestamp wins.
        val onlineStatus = onlineStatusConverter.convert(participant?.userActivity)
        return TextResFactory.create(ActivityTextFormatter.format(onlineStatus))
    }
}
