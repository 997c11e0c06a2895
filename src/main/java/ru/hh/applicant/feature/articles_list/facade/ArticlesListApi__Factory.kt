/*
 * Toothpick factory for ArticlesListApi. It resolves the repository, preview converter, analytics,
 * URL interactor and feature dependencies from the given scope, and passes them to the constructor
 * in that order.
 */
package ru.hh.applicant.feature.articles_list.facade

import deps.ArticlesListDeps

import ru.hh.applicant.feature.articles_list.analytics.ArticlesListAnalytics
import ru.hh.applicant.feature.articles_list.data.repository.ArticlesRepository
import ru.hh.applicant.feature.articles_list.domain.interactor.ArticleUrlInteractor
import ru.hh.applicant.feature.articles_list.presentation.model.ArticlesPreviewUiConverter

import toothpick.Factory
import toothpick.Scope

class ArticlesListApi__Factory : Factory<ArticlesListApi> {
	override fun createInstance(scope: Scope): ArticlesListApi {
		val targetScope = getTargetScope(scope)
		return ArticlesListApi(targetScope.getInstance(ArticlesRepository::class.java), targetScope.getInstance(ArticlesPreviewUiConverter::class.java), targetScope.getInstance(
		     ArticlesListAnalytics::class.java), targetScope.getInstance(ArticleUrlInteractor::class.java), targetScope.getInstance(ArticlesListDeps::class.java))
	}

	/**
	 * Uses the caller's scope unchanged.
	 */
	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	/**
	 * With every annotation flag false, nothing is cached, so each lookup constructs a new
	 * ArticlesListApi.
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
