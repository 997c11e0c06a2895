package app.resume.period

import resources.Period

/**
 * A three-day period with a fixed string label instead of a plural.
 */
class ThreeDaysPeriod: PeriodLabel(3, Period.threeDays)
