package app.resume.period

import periods.Period

/**
 * A week is counted as seven days and has a fixed label.
 */
class WeekPeriod: PeriodLabel(7, Period.week)
