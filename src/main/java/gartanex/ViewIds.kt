package gartanex

import ru.hh.android.R

/**
 * The ids of the views that the list cells look up.
 */
object ViewIds {
    val composeView = R.id.compose_view
}
