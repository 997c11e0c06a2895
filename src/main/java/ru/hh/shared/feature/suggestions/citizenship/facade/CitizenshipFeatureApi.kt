package ru.hh.shared.feature.suggestions.citizenship.facade

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.hh.shared.core.dictionaries.domain.interactor.CountryInteractor
import toothpick.InjectConstructor

/**
 * The countries offered for citizenship before anything is typed: those of the countries
 * dictionary, asked for once (off the calling thread) when this is made. Until they come (or when
 * they can't be had) there are none.
 */
@InjectConstructor
class CitizenshipFeatureApi(
    countryInteractor: CountryInteractor,
) {

    @Volatile
    private var citizenshipIds: List<String> = emptyList()

    @Suppress("unused")
    private val loading: Disposable = countryInteractor.getCountries()
        .subscribeOn(Schedulers.io())
        .subscribe({ countries -> citizenshipIds = countries.map { it.id } }, { citizenshipIds = emptyList() })

    fun getCitizenshipIds(): List<String> = citizenshipIds
}
