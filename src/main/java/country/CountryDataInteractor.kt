package country

import io.reactivex.Observable
import ru.hh.shared.core.data_source.region.CountryCode
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import toothpick.InjectConstructor

/**
 * The country the applicant works with: lists that depend on it reload when it changes.
 */
@InjectConstructor
class CountryDataInteractor(
    private val countryCodeRepository: CountryCodeRepository,
) {

    /**
     * Each country chosen from now on.
     */
    fun observeCountry(): Observable<CountryCode> = countryCodeRepository.observeCountryCode()
}
