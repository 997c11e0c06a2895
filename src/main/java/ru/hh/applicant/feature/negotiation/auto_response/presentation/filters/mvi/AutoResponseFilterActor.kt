/*
 * Turns filter-screen wishes into effects for an MVI feature. Simple edits such as salary,
 * currency, experience, industries and districts map straight to one effect each. Reset builds a
 * cleared state from the current one. Init and apply both run one combined load of currencies,
 * experiences, industries, districts, district availability and the default region. They then lay
 * saved filter values over a default search state and emit a single InitLoaded effect. The only
 * shared state is that default search state, read once when the actor is created.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.mvi

import io.reactivex.Observable
import io.reactivex.Single

import logging.ErrorLogger

import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.feature.negotiation.auto_response.domain.IndustryRepository
import ru.hh.applicant.feature.negotiation.auto_response.domain.model.AutoResponseFiltersModel
import ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.mvi.AutoResponseFilterFeature.Effect
import ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.mvi.AutoResponseFilterFeature.Wish
import ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.view_model.AutoResponseFiltersState
import ru.hh.shared.core.dictionaries.domain.interactor.AreaInteractor
import ru.hh.shared.core.dictionaries.domain.interactor.CurrencyInteractor
import ru.hh.shared.core.dictionaries.domain.interactor.DictionaryInteractor
import ru.hh.shared.core.dictionaries.domain.interactor.DistrictInteractor
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.rx.applySchedulers

import toothpick.InjectConstructor

import filters.CurrencyExperienceFilter
import filtermodel.District
import filtermodel.Salary

/**
 * Built through the generated factory and invoked by the feature with the current state and each
 * wish, returning the effects to reduce.
 */
@InjectConstructor
internal class AutoResponseFilterActor(
    private val currencyInteractor: CurrencyInteractor,
    private val dictionaryInteractor: DictionaryInteractor,
    private val industryRepository: IndustryRepository,
    private val schedulersProvider: SchedulersProvider,
    private val districtInteractor: DistrictInteractor,
    private val areaInteractor: AreaInteractor
) : Function2<AutoResponseFilterFeature.State, Wish, Observable<out Effect>> {

    /**
     * Supplies the salary, currency code and salary-only flag whenever saved filters are absent or
     * lack them.
     */
    private val searchState: SearchState = Search.default.state

    /**
     * Every branch except apply and init emits exactly one effect synchronously; init is apply
     * without saved filters, so every value comes from the search state.
     */
    override fun invoke(state: AutoResponseFilterFeature.State, wish: Wish): Observable<out Effect> = when (wish) {
        is Wish.SetExperienceWish -> Observable.just(Effect.ExperienceChanged(wish.experienceId))
        is Wish.SetSalaryWish -> Observable.just(Effect.SalaryChanged(wish.salary))
        is Wish.ResetWish -> Observable.just(reset(state))
        is Wish.SetCurrencyWish -> Observable.just(Effect.CurrencyChanged(wish.currencyCode))
        is Wish.SetIndustryWish -> Observable.just(Effect.IndustriesChanged(wish.industries))
        is Wish.RemoveIndustryWish -> Observable.just(Effect.IndustryRemoved(wish.industryId))
        is Wish.SetWithSalaryWish -> Observable.just(Effect.OnlyWithSalaryToggled)
        is Wish.SetDistrictsWish -> Observable.just(Effect.DistrictsChanged(wish.districts))
        is Wish.RemoveDistrictWish -> Observable.just(Effect.DistrictRemoved(wish.districtId))
        is Wish.ApplyFiltersWish -> loadInitialFilters(wish.filters, wish.defaultAreaId)
        is Wish.InitWish -> loadInitialFilters(null, wish.defaultAreaId)
    }

    /**
     * Single.zip waits for all six sources and fails as a whole if any one errors, emitting no
     * effect; with null filters the industry and district lookups get empty id lists.
     */
    private fun loadInitialFilters(filters: AutoResponseFiltersModel?, defaultAreaId: String): Observable<out Effect> =
        Single.zip(
            currencyInteractor.getCurrencies(),
            dictionaryInteractor.getExperiences(),
            industryRepository.getIndustriesByIds(filters?.industryIds ?: emptyList()),
            districtInteractor.getDistrictsByIds(filters?.districtIds ?: emptyList()),
            districtInteractor.hasDistricts(defaultAreaId),
            areaInteractor.getRegionsByIds(listOf(defaultAreaId))
        ) { currencies, experiences, industries, districts, hasAnyDistricts, regions ->
            // Values of the saved filters take precedence over the current search state
            val filtersSalary = filters?.salary?.let { salary ->
                try {
                    // A failing conversion is logged and yields null, so the search-state salary
                    // is used instead.
                    salary.amount.toString()
                } catch (e: Exception) {
                    ErrorLogger.logError(e, "unsafeConvert", "ConverterUtils")
                    null
                }
            }
            val filtersCurrencyCode = filters?.salary?.let { salary ->
                try {
                    // Same rule as the amount: a failure is logged and the search-state currency
                    // code is used.
                    salary.currencyCode
                } catch (e: Exception) {
                    ErrorLogger.logError(e, "unsafeConvert", "ConverterUtils")
                    null
                }
            }
            val stateSalary = searchState.salary
            val stateCurrencyCode = searchState.currencyCode
            // Each field falls back on its own; with no saved salary at all, both amount and
            // currency come from the search state.
            val salary = filtersSalary ?: stateSalary
            val currencyCode = filtersCurrencyCode ?: stateCurrencyCode
            val currencyId = currencyInteractor.getDefaultCurrencyId(currencies)
            // A blank currency code falls back to the default currency id picked from the loaded
            // currencies.
            val filtersSalaryParams = salary.toSalaryParams(currencyCode, currencyId)
            val onlyWithSalary = filters?.onlyWithSalary ?: searchState.withSalaryOnly
            // The selected currency passed alongside is the resolved salary currency, so it
            // matches the state's salary.
            Effect.InitLoaded(
                AutoResponseFiltersState(
                    salary = filtersSalaryParams,
                    onlyWithSalary = onlyWithSalary,
                    district = District(regions.firstOrNull()?.id.orEmpty(), districts),
                    industries = industries,
                    experienceId = filters?.experience.orEmpty(),
                    hasAnyDistricts = hasAnyDistricts
                ),
                filtersSalaryParams.currency,
                CurrencyExperienceFilter(currencies, experiences)
            )
        }.toObservable().applySchedulers(schedulersProvider)

    /**
     * For example, a code of "" or " " gives currencyId, while any non-blank code is kept as is.
     */
    private fun String.toSalaryParams(currencyCode: String, currencyId: String): Salary =
        Salary(this, if (currencyCode.isBlank()) currencyId else currencyCode)

    /** Clears every chosen filter; the area, whether it has districts, the currency and the offered choices stay. */
    private fun reset(state: AutoResponseFilterFeature.State): Effect = Effect.InitLoaded(
        AutoResponseFiltersState(
            salary = Salary(currency = state.filters.salary.currency),
            district = District(areaId = state.filters.district.areaId),
            hasAnyDistricts = state.filters.hasAnyDistricts,
        ),
        state.selectedId,
        state.currencyExperience,
    )
}
