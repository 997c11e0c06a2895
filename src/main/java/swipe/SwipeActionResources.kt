package swipe

import ru.hh.android.R

/**
 * The texts of the list rows' swipe action.
 */
object SwipeActionResources {
    val title = R.string.swipe_action_hide
}
