/*
 * Toothpick factory that builds ArticlesListPaginationBootstrapper by resolving its schedulers and
 * country interactor from the scope it receives.
 */
package ru.hh.applicant.feature.articles_list.domain.mvi

import ru.hh.shared.core.rx.SchedulersProvider

import toothpick.Factory
import toothpick.Scope

import country.CountryDataInteractor

class ArticlesListPaginationBootstrapper__Factory : Factory<ArticlesListPaginationBootstrapper> {
	override fun createInstance(scope: Scope): ArticlesListPaginationBootstrapper {
		val targetScope = getTargetScope(scope)
		return ArticlesListPaginationBootstrapper(targetScope.getInstance(SchedulersProvider::class.java), targetScope.getInstance(CountryDataInteractor::class.java))
	}

	/**
	 * Resolves in the caller's scope as given, with no move to an annotated scope.
	 */
	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	/**
	 * Because every flag below is false, no instance is cached, so each request builds a new
	 * bootstrapper.
	 */
	override fun hasScopeAnnotation(): Boolean {
		return false
	}

	override fun hasProvidesSingletonAnnotation(): Boolean {
		return false
	}

	override fun hasProvidesReleasableAnnotation(): Boolean {
		return false
	}

	override fun hasSingletonAnnotation(): Boolean {
		return false
	}

	override fun hasReleasableAnnotation(): Boolean {
		return false
	}
}
