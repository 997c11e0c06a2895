package ru.hh.shared.core.remote_config.model.salary_range

import ru.hh.shared.core.remote_config.model.salary_range.SalaryRangeConfig
import ru.hh.shared.core.remote_config.model.salary_range.SalaryRangeNetworkConfig

/**
 * A setting the server leaves out is off.
 */
class SalaryRangeConfigConverter {
    fun convert(item: SalaryRangeNetworkConfig) = SalaryRangeConfig(isEnabled = item.isEnabled ?: false)
}
