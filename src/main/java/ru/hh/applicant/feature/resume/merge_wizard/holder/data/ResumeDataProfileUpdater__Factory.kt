/*
 * Lets Toothpick build ResumeDataProfileUpdater, which needs nothing from the scope.
 * createInstance calls the no-argument constructor each time, and no scope, singleton or
 * releasable annotation is reported.
 */
package ru.hh.applicant.feature.resume.merge_wizard.holder.data

import toothpick.Factory
import toothpick.Scope

internal class ResumeDataProfileUpdater__Factory : Factory<ResumeDataProfileUpdater> {
	override fun hasReleasableAnnotation(): Boolean = false

	override fun hasSingletonAnnotation(): Boolean = false

	override fun hasScopeAnnotation(): Boolean = false

	override fun hasProvidesReleasableAnnotation(): Boolean = false

	override fun hasProvidesSingletonAnnotation(): Boolean = false

	override fun getTargetScope(scope: Scope): Scope = scope

	override fun createInstance(scope: Scope): ResumeDataProfileUpdater = ResumeDataProfileUpdater()
}
