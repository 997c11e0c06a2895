/*
 * Builds a domain VacancySalary from the network salary models. The salary-range object is used
 * when present, and the plain salary object is the fallback. Currency, mode and frequency each go
 * through maybeConvert, so a ConvertException in one of them is logged and only that field becomes
 * null. Mode and frequency are kept only when the new-salary flag is on.
 */
package ru.hh.shared.core.network.model.vacancy.mappers.salary

import logging.ErrorLogger
import ru.hh.shared.core.model.currency.CurrencyCode
import ru.hh.shared.core.model.vacancy.VacancySalary
import ru.hh.shared.core.network.model.vacancy.salary.VacancySalaryNetwork
import ru.hh.shared.core.network.model.vacancy.salary.VacancySalaryRangeNetwork
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import toothpick.InjectConstructor

@InjectConstructor
class VacancySalaryConverter(
    private val modeConverter: VacancySalaryModeConverter,
    private val frequencyConverter: VacancySalaryFrequencyConverter
) {
    fun convertSalary(
        salaryNetwork: VacancySalaryNetwork,
        salaryRangeNetwork: VacancySalaryRangeNetwork?,
        isNewSalaryEnabled: Boolean
    ): VacancySalary {
        // A non-null range object always wins, even when salaryNetwork holds other values, and
        // only the range object supplies mode and frequency.
        return if (salaryRangeNetwork != null) {
            // takeIf runs after the conversion, so mode and frequency are still converted, and any
            // failure is logged, when isNewSalaryEnabled is false. For example, with the flag
            // false and a mode present, mode ends up null.
            VacancySalary(
                from = salaryRangeNetwork.from,
                to = salaryRangeNetwork.to,
                gross = salaryRangeNetwork.gross ?: false,
                currencyCode = salaryRangeNetwork.currency
                    ?.let { maybeConvert { CurrencyCode.fromCode(it) } }
                    ?: CurrencyCode.UNKNOWN,
                mode = salaryRangeNetwork.mode
                    ?.let { maybeConvert { modeConverter.convertMode(it) } }
                    .takeIf { isNewSalaryEnabled },
                frequency = salaryRangeNetwork.frequency
                    ?.let { maybeConvert { frequencyConverter.convertFrequency(it) } }
                    .takeIf { isNewSalaryEnabled }
            )
        } else {
            // The plain salary has no mode or frequency. Gross defaults to false, and an absent or
            // failed currency becomes CurrencyCode.UNKNOWN.
            VacancySalary(
                from = salaryNetwork.from,
                to = salaryNetwork.to,
                gross = salaryNetwork.gross ?: false,
                currencyCode = salaryNetwork.currency
                    ?.let { maybeConvert { CurrencyCode.fromCode(it) } }
                    ?: CurrencyCode.UNKNOWN,
                mode = null,
                frequency = null
            )
        }
    }

    fun convertRangeSalary(
        salaryRangeNetwork: VacancySalaryRangeNetwork?,
        isNewSalaryEnabled: Boolean
    ): VacancySalary? {
        // This is the same mapping as the range branch of convertSalary, but a null range gives
        // null rather than a fallback.
        return salaryRangeNetwork?.let {
            VacancySalary(
                from = salaryRangeNetwork.from,
                to = salaryRangeNetwork.to,
                gross = salaryRangeNetwork.gross ?: false,
                currencyCode = salaryRangeNetwork.currency
                    ?.let { maybeConvert { CurrencyCode.fromCode(it) } }
                    ?: CurrencyCode.UNKNOWN,
                mode = salaryRangeNetwork.mode
                    ?.let { maybeConvert { modeConverter.convertMode(it) } }
                    .takeIf { isNewSalaryEnabled },
                frequency = salaryRangeNetwork.frequency
                    ?.let { maybeConvert { frequencyConverter.convertFrequency(it) } }
                    .takeIf { isNewSalaryEnabled }
            )
        }
    }
}

// Runs the conversion; a failed conversion is logged and yields null.
private inline fun <T> maybeConvert(convert: () -> T): T? =
    try {
        convert()
    } catch (e: ConvertException) {
        // Only ConvertException is caught here, and any other exception from convert propagates to
        // the caller.
        ErrorLogger.logError(e, "maybeConvert", "ConverterUtils")
        null
    }
