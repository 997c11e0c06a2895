package chatintent

import android.content.Intent

/**
 * What a chat's intent carries beside the chat: the push's on-open actions, which the pingback
 * sender reads from the intent when the chat opens from its notification.
 */
object ChatIntentExtras {

    private const val ON_OPEN_ACTIONS = "onOpenActions"

    fun setOnOpenActions(intent: Intent, actionUid: String) {
        intent.putExtra(ON_OPEN_ACTIONS, actionUid)
    }
}
