package skillsres

import ru.hh.android.R

/**
 * The key skills editor's texts that take values.
 */
object FormatStringIds {
    val skills_number = R.string.skills_number
    val too_long_name_of_skill_item = R.string.too_long_name_of_skill_item
}
