package ru.hh.applicant.core.ui.search_filters

/**
 * What the salary section tells: the amount typed, a tap on one of its chips.
 */
interface SalarySectionCallback {

    fun onSalaryChange(value: String)

    fun onChipClick(id: String)
}
