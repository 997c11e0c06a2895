/*
 * Lets Toothpick build ResumeListCardsUiConverter. createInstance looks up the four converters
 * from the scope it is given and passes them to the constructor by position. getTargetScope
 * returns that same scope, so the dependencies resolve in whichever scope makes the request. The
 * annotation flags all report false, meaning the class declares no scope, singleton or releasable
 * annotation.
 */
package ru.hh.applicant.feature.resume.list.presentation.converter

import ru.hh.applicant.feature.resume.core.base.ui.compose.converter.ResumeCardButtonsUiModelConverter
import ru.hh.applicant.feature.resume.core.base.ui.compose.converter.ResumeCardStatisticsUiConverter
import ru.hh.applicant.feature.resume.core.base.ui.compose.converter.ResumeStatusCardUiConverter
import toothpick.Factory
import toothpick.Scope

internal class ResumeListCardsUiConverter__Factory : Factory<ResumeListCardsUiConverter> {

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

	override fun createInstance(scope: Scope): ResumeListCardsUiConverter {
		val targetScope = getTargetScope(scope)
		val param1 = targetScope.getInstance(ResumeListCardHeaderUiConverter::class.java) as ResumeListCardHeaderUiConverter
		val param2 = targetScope.getInstance(ResumeCardStatisticsUiConverter::class.java) as ResumeCardStatisticsUiConverter
		val param3 = targetScope.getInstance(ResumeCardButtonsUiModelConverter::class.java) as ResumeCardButtonsUiModelConverter
		val param4 = targetScope.getInstance(ResumeStatusCardUiConverter::class.java) as ResumeStatusCardUiConverter
		// Argument order must match the constructor: the header, statistics, buttons and then
		// status card converter.
		return ResumeListCardsUiConverter(param1, param2, param3, param4,)
	}
}
