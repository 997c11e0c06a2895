/*
 * Tells the Toothpick injector how to build a FullVacancyConverter. createInstance resolves each
 * of the fifteen converter dependencies from the scope returned by getTargetScope. It then passes
 * them to the constructor in its declared parameter order. Every annotation query returns false,
 * so the injector sees no singleton, releasable or scope annotation for this class and applies
 * none of those lifecycles.
 */
package ru.hh.applicant.core.vacancy_network.mapper.full_vacancy

import ru.hh.applicant.core.vacancy_network.mapper.small_vacancy.SmallVacancyConverter
import ru.hh.shared.core.dictionaries.data.api.converter.DriverLicenseTypeConverter
import ru.hh.shared.core.dictionaries.data.api.converter.EmploymentMapper
import ru.hh.shared.core.dictionaries.data.api.converter.ExperienceConverter
import ru.hh.shared.core.network.model.vacancy.branding_vacancy.converter.BrandingVacancyConverter
import ru.hh.shared.core.network.model.vacancy.mappers.ContactsConverter
import ru.hh.shared.core.network.model.vacancy.mappers.KeySkillConverter
import ru.hh.shared.core.network.model.vacancy.mappers.LanguageItemNetworkConverter
import ru.hh.shared.core.network.model.vacancy.mappers.TestConverter
import ru.hh.shared.core.network.model.vacancy.mappers.VacancyConstructorTemplateConverter
import ru.hh.shared.core.network.model.vacancy.mappers.VacancyFlyInFlyOutDurationConverter
import ru.hh.shared.core.network.model.vacancy.mappers.VacancyWorkFormatConverter
import ru.hh.shared.core.network.model.vacancy.mappers.VacancyWorkScheduleByDaysConverter
import ru.hh.shared.core.network.model.vacancy.mappers.VacancyWorkingHoursConverter
import toothpick.Factory
import toothpick.Scope

/**
 * The name follows Toothpick's ClassName__Factory convention, by which the injector locates the
 * factory for FullVacancyConverter.
 */
class FullVacancyConverter__Factory : Factory<FullVacancyConverter> {

	/**
	 * Because no singleton is reported, instances are not shared on this factory's account.
	 */
	override fun hasSingletonAnnotation(): Boolean {
		return false	
	}

	/**
	 * Releasable behaviour applies only to singletons, and both are off here.
	 */
	override fun hasReleasableAnnotation(): Boolean {
		return false	
	}

	/**
	 * The given scope is returned unchanged, so dependencies resolve from whichever scope asked
	 * for the converter.
	 */
	override fun getTargetScope(scope: Scope): Scope {
		return scope	
	}

	/**
	 * With no scope annotation, the converter is not tied to any particular scope.
	 */
	override fun hasScopeAnnotation(): Boolean {
		return false	
	}

	/**
	 * No provider-level singleton is declared either, matching the class-level answer above.
	 */
	override fun hasProvidesSingletonAnnotation(): Boolean {
		return false	
	}

	/**
	 * Each getInstance call asks the target scope for one dependency. The order of these lookups
	 * does not matter; only the argument order in the final constructor call does.
	 */
	override fun createInstance(scope: Scope): FullVacancyConverter {
		var targetScope: Scope = getTargetScope(scope) 
		var vacancyConstructorTemplateConverter: VacancyConstructorTemplateConverter = targetScope.getInstance(VacancyConstructorTemplateConverter::class.java) 
		var brandingVacancyConverter: BrandingVacancyConverter = targetScope.getInstance(BrandingVacancyConverter::class.java) 
		// EmploymentMapper is the type behind the constructor's employmentConverter parameter.
		var employmentMapper: EmploymentMapper = targetScope.getInstance(EmploymentMapper::class.java) 
		var testConverter: TestConverter = targetScope.getInstance(TestConverter::class.java) 
		var keySkillConverter: KeySkillConverter = targetScope.getInstance(KeySkillConverter::class.java) 
		var languageItemNetworkConverter: LanguageItemNetworkConverter = targetScope.getInstance(LanguageItemNetworkConverter::class.java) 
		var driverLicenseTypeConverter: DriverLicenseTypeConverter = targetScope.getInstance(DriverLicenseTypeConverter::class.java) 
		var contactsConverter: ContactsConverter = targetScope.getInstance(ContactsConverter::class.java) 
		var experienceConverter: ExperienceConverter = targetScope.getInstance(ExperienceConverter::class.java) 
		// SmallVacancyConverter is resolved like the rest, so its own dependencies come from the
		// same scope chain.
		var smallVacancyConverter: SmallVacancyConverter = targetScope.getInstance(SmallVacancyConverter::class.java) 
		var videoVacancyConverter: VideoVacancyConverter = targetScope.getInstance(VideoVacancyConverter::class.java) 
		var workingHoursConverter: VacancyWorkingHoursConverter = targetScope.getInstance(VacancyWorkingHoursConverter::class.java) 
		var workScheduleByDaysConverter: VacancyWorkScheduleByDaysConverter = targetScope.getInstance(VacancyWorkScheduleByDaysConverter::class.java) 
		var workFormatConverter: VacancyWorkFormatConverter = targetScope.getInstance(VacancyWorkFormatConverter::class.java) 
		var flyInFlyOutDurationConverter: VacancyFlyInFlyOutDurationConverter = targetScope.getInstance(VacancyFlyInFlyOutDurationConverter::class.java) 
		// The arguments must follow FullVacancyConverter's parameter order. Every parameter has a
		// distinct type, so a swapped pair would not compile.
		return FullVacancyConverter(vacancyConstructorTemplateConverter, brandingVacancyConverter, employmentMapper, testConverter, keySkillConverter, languageItemNetworkConverter, driverLicenseTypeConverter, contactsConverter, experienceConverter, smallVacancyConverter, videoVacancyConverter, workingHoursConverter, workScheduleByDaysConverter, workFormatConverter, flyInFlyOutDurationConverter) 
	}

	/**
	 * Provider releasability stays off, consistent with the other flags.
	 */
	override fun hasProvidesReleasableAnnotation(): Boolean {
		return false	
	}

}
