/*
 * Toothpick factory that builds VacancySalaryConverter by resolving its mode and frequency
 * converters from the given scope. All five annotation flags return false, so the instance is
 * neither scoped, singleton nor releasable.
 */
package ru.hh.shared.core.network.model.vacancy.mappers.salary

import toothpick.Factory
import toothpick.Scope

class VacancySalaryConverter__Factory : Factory<VacancySalaryConverter> {
	/**
	 * Returns the passed scope unchanged, so dependencies resolve from the scope that requested
	 * the converter.
	 */
	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	override fun createInstance(scope: Scope): VacancySalaryConverter {
		val targetScope = getTargetScope(scope)
		return VacancySalaryConverter(
			modeConverter = targetScope.getInstance(VacancySalaryModeConverter::class.java),
			frequencyConverter = targetScope.getInstance(VacancySalaryFrequencyConverter::class.java),
		)
	}

	override fun hasScopeAnnotation(): Boolean {
		return false
	}

	override fun hasProvidesSingletonAnnotation(): Boolean {
		return false
	}

	override fun hasProvidesReleasableAnnotation(): Boolean {
		return false
	}

	override fun hasReleasableAnnotation(): Boolean {
		return false
	}

	override fun hasSingletonAnnotation(): Boolean {
		return false
	}
}
