package strings

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Captions of the career courses' cards.
 */
object AlertStringIds {
    /** The starting level, then the course's length: a string, a number, its unit. */
    @StringRes val EXPERIENCE_FROM: Int = R.string.career_courses_experience_from
    /** The course's length: a number and its unit. */
    @StringRes val EXPERIENCE: Int = R.string.career_courses_experience
}
