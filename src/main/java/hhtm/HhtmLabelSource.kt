package hhtm

import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel

/**
 * The hhtm label of the screen a request is made from, for the server's tracking.
 */
interface HhtmLabelSource {

    fun getHhtmLabel(): HhtmLabel
}
