/*
 * Records an availability flag for one country code and compares by value.
 */
package veldera

import ru.hh.shared.core.data_source.region.CountryCode

data class VeldeRaAvailabilityItem(
	val countryCode: CountryCode,
	val available: Boolean
)
