package ru.hh.android._mediator.resume.list.deps

import appconfig.AppFeatureConfig
import cells.CellModel
import io.reactivex.Observable
import io.reactivex.Single
import location.optional.Optional
import location.optional.OptionalNone
import resume.contracts.ResumeListSource
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import toothpick.InjectConstructor

/**
 * The cells the app adds to the resume list's sections. The app itself adds none: each stream
 * tells the list, once for the current country and again whenever the applicant chooses another,
 * that there is no added cell, so the list redraws its sections for that country.
 */
@InjectConstructor
class ResumeListUiModelsDepsImpl(
    private val appFeatureConfig: AppFeatureConfig,
    private val countryCodeRepository: CountryCodeRepository,
) : ResumeListSource {

    override fun observeResumeList(): Observable<Optional<CellModel>> = noCellPerCountry()

    override fun observeSearchResults(): Observable<Optional<CellModel>> = noCellPerCountry()

    override fun observeDrafts(): Observable<Optional<CellModel>> = noCellPerCountry()

    override fun observeFavorites(): Observable<Optional<CellModel>> = noCellPerCountry()

    override fun loadResume(resumeId: String): Single<Optional<CellModel>> = noCellPerCountry().firstOrError()

    private fun noCellPerCountry(): Observable<Optional<CellModel>> =
        countryCodeRepository.observeCountryCode()
            .startWith(countryCodeRepository.getCurrentCountryCode())
            .distinctUntilChanged()
            .map { OptionalNone }
}
