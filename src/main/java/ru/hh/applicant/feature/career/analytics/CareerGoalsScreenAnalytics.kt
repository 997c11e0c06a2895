package ru.hh.applicant.feature.career.analytics

import analytics.AnalyticsContext
import analytics.trackClick
import ru.hh.applicant.feature.career.domain.CareerGoal
import toothpick.InjectConstructor

/**
 * The career goal sheet's events; each call reports straight to the global AnalyticsContext.
 */
@InjectConstructor
class CareerGoalsScreenAnalytics {

    fun trackCareerGoalSelected(goal: CareerGoal) {
        AnalyticsContext.trackClick(type = "career_goal", value = goal.name.lowercase())
    }
}
