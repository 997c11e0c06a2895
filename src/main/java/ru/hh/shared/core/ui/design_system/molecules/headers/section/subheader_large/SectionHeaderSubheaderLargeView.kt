/*
 * Keeps a header model and copies its texts and disabled state into its child views each time the
 * model is set.
 */
package ru.hh.shared.core.ui.design_system.molecules.headers.section.subheader_large

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import ru.hh.android.R
import sectionheader.SectionHeaderSubheaderLargeItem

/**
 * A section's large header with a subheader under it; its [model] gives both texts, dimmed while disabled.
 */
class SectionHeaderSubheaderLargeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Each assignment rewrites both texts and the alpha, and null clears the texts and restores
     * full opacity. The children are looked up by id, so they must already be in the view.
     */
    var model: SectionHeaderSubheaderLargeItem? = null
        set(value) {
            field = value
            findViewById<TextView>(R.id.section_header_subheader_large_title).text = value?.headerText
            findViewById<TextView>(R.id.section_header_subheader_large_subtitle).text = value?.subheader
            alpha = if (value?.isDisabled == true) DISABLED_ALPHA else 1f
        }

    private companion object {
        const val DISABLED_ALPHA = 0.4f
    }
}
