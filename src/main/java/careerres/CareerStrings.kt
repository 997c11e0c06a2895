package careerres

import ru.hh.android.R

/**
 * The career screen's texts: the goals the applicant can choose.
 */
object CareerStrings {
    val start_new_profession = R.string.career_goal_start_new_profession
    val improve_skills = R.string.career_goal_improve_skills
    val find_growing_point = R.string.career_goal_find_growing_point
}
