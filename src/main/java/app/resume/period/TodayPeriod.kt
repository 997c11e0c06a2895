/*
 * Search period of zero days, labelled with the SearchPeriodStrings today string.
 */
package app.resume.period

import resources.SearchPeriodStrings

class TodayPeriod: PeriodLabel(0, SearchPeriodStrings.today)
