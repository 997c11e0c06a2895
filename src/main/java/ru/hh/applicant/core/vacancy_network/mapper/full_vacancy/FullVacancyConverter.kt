/*
 * Maps a FullVacancyNetwork response into the FullVacancy domain model in a single convert call.
 * The embedded small vacancy is built by SmallVacancyConverter from the same response, with the
 * request data and the new-salary flag passed through. The other fields are copied as they are,
 * defaulted, or handed to one of the injected per-field converters. The class keeps only its
 * injected converters as read-only fields and stores nothing between calls.
 */
package ru.hh.applicant.core.vacancy_network.mapper.full_vacancy

import logging.ErrorLogger
import mapping.asSmallVacancyNetwork
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.applicant.core.vacancy_network.mapper.small_vacancy.SmallVacancyConverter
import ru.hh.applicant.core.vacancy_network.network.full_vacancy.FullVacancyNetwork
import ru.hh.shared.core.dictionaries.data.api.converter.DriverLicenseTypeConverter
import ru.hh.shared.core.dictionaries.data.api.converter.EmploymentMapper
import ru.hh.shared.core.dictionaries.data.api.converter.ExperienceConverter
import ru.hh.shared.core.dictionaries.domain.model.EmploymentForm
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.network.model.vacancy.mappers.ContactsConverter
import ru.hh.shared.core.network.model.vacancy.mappers.KeySkillConverter
import ru.hh.shared.core.network.model.vacancy.mappers.LanguageItemNetworkConverter
import ru.hh.shared.core.network.model.vacancy.mappers.TestConverter
import ru.hh.shared.core.network.model.vacancy.mappers.VacancyConstructorTemplateConverter
import ru.hh.shared.core.network.model.vacancy.mappers.VacancyFlyInFlyOutDurationConverter
import ru.hh.shared.core.network.model.vacancy.mappers.VacancyWorkFormatConverter
import ru.hh.shared.core.network.model.vacancy.mappers.VacancyWorkScheduleByDaysConverter
import ru.hh.shared.core.network.model.vacancy.mappers.VacancyWorkingHoursConverter
import ru.hh.shared.core.network.model.vacancy.branding_vacancy.converter.BrandingVacancyConverter
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import ru.hh.shared.core.utils.kotlin.converter.maybeConvertForEach
import toothpick.InjectConstructor

/**
 * Each constructor parameter is a converter for one part of the vacancy.
 * FullVacancyConverter__Factory resolves them from a Toothpick scope and passes them in this same
 * parameter order.
 */
@InjectConstructor
class FullVacancyConverter(
	private val vacancyConstructorTemplateConverter: VacancyConstructorTemplateConverter,
	private val brandingVacancyConverter: BrandingVacancyConverter,
	private val employmentConverter: EmploymentMapper,
	private val testConverter: TestConverter,
	private val keySkillConverter: KeySkillConverter,
	private val languageItemNetworkConverter: LanguageItemNetworkConverter,
	private val driverLicenseTypesConverter: DriverLicenseTypeConverter,
	private val contactsConverter: ContactsConverter,
	private val experienceConverter: ExperienceConverter,
	private val smallVacancyConverter: SmallVacancyConverter,
	private val videoVacancyConverter: VideoVacancyConverter,
	private val workingHoursConverter: VacancyWorkingHoursConverter,
	private val workScheduleByDaysConverter: VacancyWorkScheduleByDaysConverter,
	private val workFormatConverter: VacancyWorkFormatConverter,
	private val flyInFlyOutDurationConverter: VacancyFlyInFlyOutDurationConverter,
) {

	// Optional parts that fail to convert are logged and left null
	fun convert(
		item: FullVacancyNetwork,
		requestDataModel: RequestDataModel,
		isNewSalaryEnabled: Boolean,
	): FullVacancy {
		// Only the guarded fields survive a ConvertException. The small vacancy, video, work
		// schedule, working hours, work format and fly-in-fly-out parts are called unguarded, so
		// any exception there fails the whole conversion. Missing flags become false and missing
		// experimental modes become an empty list.
		return FullVacancy(
			smallVacancy = smallVacancyConverter.toSmallVacancy(item.asSmallVacancyNetwork(), requestDataModel, isNewSalaryEnabled),
			description = item.description,
			brandedDescription = item.brandedDescription,
			employment = item.employment?.let {
				// A null network employment skips the converter entirely and leaves the field null
				// without logging. Only a non-null value that throws ConvertException reaches the
				// log.
				try {
					employmentConverter.toEmployment(it)
				} catch (e: ConvertException) {
					// Every guarded field passes these same two tag strings, so the logged
					// exception itself is what tells the entries apart.
					ErrorLogger.logError(e, "maybeConvert", "ConverterUtils")
					// Only ConvertException is caught. Any other exception type thrown by a
					// converter still escapes and fails the whole convert call.
					null
				}
			},
			test = item.testRequired?.let {
				// The test part is read from the network field testRequired.
				try {
					testConverter.convert(it)
				} catch (e: ConvertException) {
					ErrorLogger.logError(e, "maybeConvert", "ConverterUtils")
					null
				}
			},
			negotiationsUrl = item.negotiationsUrl,
			suitableResumesUrl = item.suitableResumesUrl,
			applyAlternateUrl = item.applyAlternateUrl,
			keySkills = item.keySkills?.let {
				// The key-skill list goes to the converter as a whole, so one ConvertException
				// nulls the entire keySkills field rather than dropping a single skill.
				try {
					keySkillConverter.toKeySkills(it)
				} catch (e: ConvertException) {
					ErrorLogger.logError(e, "maybeConvert", "ConverterUtils")
					null
				}
			},
			languages = item.languages?.maybeConvertForEach(languageItemNetworkConverter::convert),
			driverLicenseTypes = item.driverLicenseTypes?.let {
				// Driver license types are also converted as one list, so a failure clears all of
				// them together.
				try {
					driverLicenseTypesConverter.toDriverLicenseTypes(it)
				} catch (e: ConvertException) {
					ErrorLogger.logError(e, "maybeConvert", "ConverterUtils")
					null
				}
			},
			contacts = item.contacts?.let {
				// If contacts fail to convert, the vacancy has no contact data, but the remaining
				// fields are still mapped.
				try {
					contactsConverter.convert(it)
				} catch (e: ConvertException) {
					ErrorLogger.logError(e, "maybeConvert", "ConverterUtils")
					null
				}
			},
			quickResponsesAllowed = item.quickResponsesAllowed ?: false,
			vacancyConstructorTemplate = item.vacancyConstructorTemplate?.let {
				try {
					vacancyConstructorTemplateConverter.convert(it)
				} catch (e: ConvertException) {
					ErrorLogger.logError(e, "maybeConvert", "ConverterUtils")
					null
				}
			},
			brandingVacancy = item.branding?.let {
				// The network field branding feeds brandingVacancy, and a failure here leaves the
				// vacancy without branding.
				try {
					brandingVacancyConverter.toBrandingVacancy(it)
				} catch (e: ConvertException) {
					ErrorLogger.logError(e, "maybeConvert", "ConverterUtils")
					null
				}
			},
			experience = item.experience?.let {
				// A null or unconvertible experience leaves experience null. No default value is
				// substituted, unlike the boolean flags below, which fall back to false.
				try {
					experienceConverter.convert(it)
				} catch (e: ConvertException) {
					ErrorLogger.logError(e, "maybeConvert", "ConverterUtils")
					null
				}
			},
			acceptHandicapped = item.acceptHandicapped ?: false,
			acceptKids = item.acceptKids ?: false,
			responsesCount = item.responsesCount,
			existsComplaintAboutVacancy = item.complaintAboutEmployer?.exists ?: false,
			immediateRedirectVacancyId = item.immediateRedirectVacancyId,
			immediateRedirectUrl = item.immediateRedirectUrl,
			videoVacancy = videoVacancyConverter.convert(item),
			showQuestionInput = item.showQuestionInput ?: false,
			internship = item.internship ?: false,
			nightShifts = item.nightShifts ?: false,
			employmentForm = item.employmentForm?.let { EmploymentForm(id = it.id, name = it.name) },
			workScheduleByDays = workScheduleByDaysConverter.convert(item.workScheduleByDays),
			workingHours = workingHoursConverter.convertWorkingHours(item.workingHours),
			workFormat = workFormatConverter.convert(item.workFormat),
			flyInFlyOutDuration = flyInFlyOutDurationConverter.convert(item.flyInFlyOutDuration),
			experimentalModes = item.experimentalModes.orEmpty()
		)
	}
}
