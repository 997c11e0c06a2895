package resources

import androidx.annotation.PluralsRes
import ru.hh.android.R

/**
 * Plural ids of the responses streak banner and of the career courses list.
 */
object PluralIds {
    @PluralsRes val responsesLeft: Int = R.plurals.negotiation_streak_responses_left
    @PluralsRes val responsesGoal: Int = R.plurals.negotiation_streak_responses_goal
    @PluralsRes val responsesSent: Int = R.plurals.negotiation_streak_responses_sent
    @PluralsRes val careerCourses: Int = R.plurals.career_courses_count
}
