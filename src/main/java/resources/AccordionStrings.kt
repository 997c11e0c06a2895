package resources

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * The texts that the accordion's header tells accessibility: its state and what a tap does.
 */
object AccordionStrings {
    @StringRes val accordion_expanded_state: Int = R.string.alrorix_accordion_expanded_state

    @StringRes val accordion_collapsed_state: Int = R.string.alrorix_accordion_collapsed_state

    @StringRes val accordion_expand_action: Int = R.string.alrorix_accordion_expand_action

    @StringRes val accordion_collapse_action: Int = R.string.alrorix_accordion_collapse_action
}
