/*
 * Constraint set seeded with a copy of a layout's constraints; every applyTo links the top view
 * above the bottom view and shows three views before applying.
 */
package ui.transition

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import content.ContentIds

class ContentConstraintSet(constraintLayout: ConstraintLayout) : ConstraintSet() {

    init {
        clone(constraintLayout)
    }

    override fun applyTo(constraintLayout: ConstraintLayout) {
        // These edits must come before super.applyTo, or the layout would receive the cloned
        // constraints without them.
        applyConnections()
        applyVisibility()
        super.applyTo(constraintLayout)
    }

    private fun applyConnections() {
        connect(ContentIds.TOP_VIEW, BOTTOM, ContentIds.BOTTOM_VIEW, TOP)
        setVerticalBias(ContentIds.TOP_VIEW, 0.75f)
    }

    private fun applyVisibility() {
        setVisibility(ContentIds.FIRST_VIEW, VISIBLE)
        setVisibility(ContentIds.BOTTOM_VIEW, VISIBLE)
        setVisibility(ContentIds.LAST_VIEW, VISIBLE)
    }

    private companion object

}
