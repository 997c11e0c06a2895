/*
 * Lets Toothpick build ResumeListMainUiConverter. It resolves the data converter, the no-resumes
 * converter, ResourceSource and the profile entry point converter from the given scope, then calls
 * the constructor with them in that order. getTargetScope returns the scope unchanged, and every
 * annotation flag reports false, so no scope, singleton or releasable annotation is declared for
 * the class.
 */
package ru.hh.applicant.feature.resume.list.presentation.converter

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

internal class ResumeListMainUiConverter__Factory : Factory<ResumeListMainUiConverter> {

	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	override fun hasProvidesReleasableAnnotation(): Boolean {
		return false
	}

	override fun hasProvidesSingletonAnnotation(): Boolean {
		return false
	}

	override fun hasReleasableAnnotation(): Boolean {
		return false
	}

	override fun hasScopeAnnotation(): Boolean {
		return false
	}

	override fun hasSingletonAnnotation(): Boolean {
		return false
	}

	override fun createInstance(scope: Scope): ResumeListMainUiConverter {
		val targetScope = getTargetScope(scope)
		val param1 = targetScope.getInstance(ResumeListDataUiConverter::class.java) as ResumeListDataUiConverter
		val param2 = targetScope.getInstance(ResumeListNoResumesUiConverter::class.java) as ResumeListNoResumesUiConverter
		val param3 = targetScope.getInstance(ResourceSource::class.java) as ResourceSource
		val param4 = targetScope.getInstance(ProfileEntryPointUiConverter::class.java) as ProfileEntryPointUiConverter
		return ResumeListMainUiConverter(param1, param2, param3, param4,)
	}
}
