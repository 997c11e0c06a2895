package app.resume.period

import resources.Period

/**
 * A week is counted as seven days and has a fixed label.
 */
class WeekPeriod: PeriodLabel(7, Period.week)
