package suggest

import ru.hh.android.R

/**
 * What a position forbidden by the resume's conditions is given when nothing else is known.
 */
object ForbiddenPositionDefaults {
    /** The text that tells why the position is refused. */
    val DEFAULT_COUNT: Int = R.string.resume_wizard_forbidden_position
}
