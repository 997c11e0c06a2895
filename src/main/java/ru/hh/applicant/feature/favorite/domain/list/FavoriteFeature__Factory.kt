/*
 * Toothpick factory for FavoriteFeature: it takes the FavoriteActor from the scope it is given and
 * reports no scope, singleton or releasable annotations.
 */
package ru.hh.applicant.feature.favorite.domain.list

import toothpick.Factory
import toothpick.Scope

class FavoriteFeature__Factory : Factory<FavoriteFeature> {

	override fun createInstance(scope: Scope): FavoriteFeature {
		val targetScope = getTargetScope(scope)
		// The target scope is the scope passed in, so the actor is looked up where the feature is
		// asked for.
		val param1 = targetScope.getInstance(FavoriteActor::class.java)
		return FavoriteFeature(param1)
	}

	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	override fun hasScopeAnnotation(): Boolean {
		return false
	}

	override fun hasReleasableAnnotation(): Boolean {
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
}
