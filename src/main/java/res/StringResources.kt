package res

import ru.hh.android.R

/**
 * Texts of the new version dialog's buttons.
 */
object StringResources {
    val later = R.string.force_update_later
    val update = R.string.force_update_update
}
