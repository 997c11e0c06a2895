package ru.hh.shared.core.model.vacancy

/** The day is shortened: the vacancy names working time intervals (a few hours a day). */
fun VacancyPartTimeJob.isPartTimeViaReduction(): Boolean = workingTimeIntervals.isNotEmpty()

/** The work fits a time of day: the vacancy names working time modes (such as evenings). */
fun VacancyPartTimeJob.isPartTimeViaDuration(): Boolean = workingTimeModes.isNotEmpty()

/** The work is on some days only: the vacancy names working days (such as weekends). */
fun VacancyPartTimeJob.isPartTimeViaShifts(): Boolean = workingDays.isNotEmpty()

/** Any of the part-time options is given. */
fun VacancyPartTimeJob.hasPartTime(): Boolean =
    isPartTimeViaReduction() || isPartTimeViaDuration() || isPartTimeViaShifts()
