/*
 * Seven-day search period labelled with the SearchPeriodStrings week string.
 */
package app.resume.period

import resources.SearchPeriodStrings

class WeekPeriod: PeriodLabel(7, SearchPeriodStrings.week)
