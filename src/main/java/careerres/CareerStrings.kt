/*
 * Holds the career screen's string resource ids; each value is only an id, turned into text
 * against the app's resources by whoever shows it.
 */
package careerres

import ru.hh.android.R

/**
 * The career screen's texts: its title, the goals the applicant can choose, the career site banner,
 * the courses card, the experts and the articles.
 */
object CareerStrings {
    /**
     * No type is written for these values; each is inferred as Int, as every R.string field is.
     */
    val careerScreenTitle = R.string.career_main_title
    /**
     * The goal ids come first, then the texts for no goal, for changing it and for the goal
     * sheet's title.
     */
    val start_new_profession = R.string.career_goal_start_new_profession
    val improve_skills = R.string.career_goal_improve_skills
    val find_growing_point = R.string.career_goal_find_growing_point
    val career_goal_empty = R.string.career_goal_empty
    val career_goal_change = R.string.career_goal_change
    val career_goal_sheet_title = R.string.career_goal_sheet_title
    val career_ru_stp = R.string.career_ru_stp
    val career_ru_fgp = R.string.career_ru_fgp
    val career_ru_goal_button = R.string.career_ru_goal_button
    val career_ru_cancel_button = R.string.career_ru_cancel_button
    val career_courses_card_title = R.string.career_courses_card_title
    val career_courses_card_label = R.string.career_courses_card_label
    val career_courses_card_action = R.string.career_courses_card_action
    val career_experts_title = R.string.career_experts_title
    val career_experts_description = R.string.career_experts_description
    val career_articles_title = R.string.career_articles_title
    val career_articles_all = R.string.career_articles_all
}
