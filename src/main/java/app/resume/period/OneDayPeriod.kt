/*
 * One-day search period labelled with the SearchPeriodStrings day string.
 */
package app.resume.period

import resources.SearchPeriodStrings

class OneDayPeriod: PeriodLabel(1, SearchPeriodStrings.day)
