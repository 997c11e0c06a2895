package pushactions

import android.content.Intent

/**
 * Hands the push's actions to run when its notification is opened on to the intent it opens; an
 * empty list adds nothing.
 */
fun addOnOpenActions(intent: Intent, onOpenActions: String) {
    if (onOpenActions.isNotEmpty()) {
        intent.putExtra(ON_OPEN_ACTIONS_KEY, onOpenActions)
    }
}

const val ON_OPEN_ACTIONS_KEY = "onOpenActions"
