package ru.hh.shared.core.remote_config.model.salary_range

/**
 * Whether salaries are entered and shown as a range.
 */
data class SalaryRangeConfig(val isEnabled: Boolean) {
    companion object {
        val default = SalaryRangeConfig(isEnabled = false)
    }
}
