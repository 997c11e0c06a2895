/*
 * Creates MainSearchStateViewModel for Toothpick by looking up each of its nine constructor
 * dependencies in the target scope and passing them in by position. Every annotation check returns
 * false and the target scope is the one passed in, so this factory does not bind instances to a
 * scope or keep them as singletons.
 */
package ru.hh.applicant.feature.search.main_search.presentation

import ru.hh.applicant.feature.search.core.search_core.search.LocalSearchInteractor
import ru.hh.applicant.feature.search.core.search_core.search.repository.DraftSearchRepository
import ru.hh.applicant.feature.search.main_search.analytics.SearchMainAnalytics
import mainsearch.MainSearchDeps
import ru.hh.applicant.feature.search.main_search.domain.MainSearchInitProcessor
import ru.hh.applicant.feature.search.main_search.domain.interactor.MainSearchEventInteractor
import ru.hh.applicant.feature.search.main_search.domain.mvi.MainSearchStateFeature
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

internal class MainSearchStateViewModel__Factory : Factory<MainSearchStateViewModel> {

	override fun createInstance(scope: Scope): MainSearchStateViewModel {
		val targetScope = getTargetScope(scope)
		// The lookups are cast and passed in constructor order. Adding, removing or reordering a
		// constructor parameter needs the same change here, or the call below no longer matches.
		val param1 = targetScope.getInstance(SchedulersProvider::class.java) as SchedulersProvider
		val param2 = targetScope.getInstance(MainSearchDeps::class.java) as MainSearchDeps
		val param3 = targetScope.getInstance(MainSearchStateFeature::class.java) as MainSearchStateFeature
		val param4 = targetScope.getInstance(LocalSearchInteractor::class.java) as LocalSearchInteractor
		val param5 = targetScope.getInstance(DraftSearchRepository::class.java) as DraftSearchRepository
		val param6 = targetScope.getInstance(MainSearchInitProcessor::class.java) as MainSearchInitProcessor
		val param7 = targetScope.getInstance(MainSearchCellConverter::class.java) as MainSearchCellConverter
		val param8 = targetScope.getInstance(MainSearchEventInteractor::class.java) as MainSearchEventInteractor
		val param9 = targetScope.getInstance(SearchMainAnalytics::class.java) as SearchMainAnalytics
		return MainSearchStateViewModel(
			param1,
			param2,
			param3,
			param4,
			param5,
			param6,
			param7,
			param8,
			param9
		)
	}

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

	/**
	 * Returns the given scope unchanged, so dependencies resolve from whichever scope asks for the
	 * view model.
	 */
	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}
	

}
