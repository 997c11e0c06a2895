/*
 * Decides which want-to-work state a vacancy screen shows for the applicant's target-employer
 * orders. The public method checks a set of gating conditions. Only when all of them pass does it
 * ask ApplicantStateProvider whether the applicant is premium, and then the private overload picks
 * a state from the employer's order count. The country list and the toggle value are read lazily
 * on first use and kept for the life of the instance.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.info.converter.result

import experiments.facade.isEnabled
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.applicant.feature.vacancy_info.presentation.info.model.vacancy.VacancyWantToWorkState
import ru.hh.shared.core.data_source.region.CountryCode
import ru.hh.shared.core.data_source.region.CountryCodeSource
import vacancy.api.ApplicantStateProvider
import toothpick.InjectConstructor
import vacancytoggle.RemoveTargetEmployerToggle

@InjectConstructor
class VacancyWantToWorkStateConverter(
    private val countryCodeSource: CountryCodeSource,
    private val tordeZoDeps: ApplicantStateProvider
) {

    private val availableCountries: List<CountryCode> by lazy {
        loadAvailableCountries()
    }

    private val shouldRemoveTargetEmployer: Boolean by lazy {
        RemoveTargetEmployerToggle().isEnabled()
    }

    /**
     * Converter method
     */
    fun resolveWantToWorkState(item: FullVacancy): VacancyWantToWorkState {
        // The conditions are checked left to right and stop at the first false one, so isPremium
        // is never called when a gate fails.
        return if (
            availableCountries.contains(countryCodeSource.getCurrentCountryCode()) &&
            item.employer.isTrusted &&
            !item.isFavorite &&
            !shouldRemoveTargetEmployer
        ) {
            resolveWantToWorkState(item, tordeZoDeps.isPremium())
        } else {
            VacancyWantToWorkState.GONE
        }
    }

    private fun resolveWantToWorkState(
        vacancy: FullVacancy,
        isApplicantPremium: Boolean
    ): VacancyWantToWorkState {
        // Premium applicants get active states. Others see disabled variants, or GONE when there
        // are no orders. For example, a count of 3 without premium gives SEVERAL_ORDERS_DISABLED,
        // while null or 0 with premium gives NO_ORDER.
        return if (isApplicantPremium) {
            when (vacancy.employer.targetEmployerOrderCount) {
                null, 0 -> VacancyWantToWorkState.NO_ORDER
                1 -> VacancyWantToWorkState.ONE_ORDER
                else -> VacancyWantToWorkState.SEVERAL_ORDERS
            }
        } else {
            when (vacancy.employer.targetEmployerOrderCount) {
                null, 0 -> VacancyWantToWorkState.GONE
                1 -> VacancyWantToWorkState.ONE_ORDER_DISABLED
                else -> VacancyWantToWorkState.SEVERAL_ORDERS_DISABLED
            }
        }
    }

    /** The countries whose applicants are offered the want-to-work service. */
    private fun loadAvailableCountries(): List<CountryCode> = listOf(CountryCode.RU)
}
