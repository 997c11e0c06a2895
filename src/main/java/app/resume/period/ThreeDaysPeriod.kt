/*
 * Three-day search period labelled with the SearchPeriodStrings threeDays string.
 */
package app.resume.period

import resources.SearchPeriodStrings

class ThreeDaysPeriod: PeriodLabel(3, SearchPeriodStrings.threeDays)
