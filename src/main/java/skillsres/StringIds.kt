/*
 * Resource ids of the key skills editor's texts; the first is a plurals id, picked by a count.
 */
package skillsres

import ru.hh.android.R

/**
 * The key skills editor's texts.
 */
object StringIds {
    val min_skills_number = R.plurals.min_skills_number
    val empty_skill_set_error = R.string.empty_skill_set_error
    val my_skills = R.string.key_skills_my_skills
    val moderation_banner = R.string.key_skills_moderation_banner
}
