/*
 * Reads the merge wizard's step features through StepFeaturesListProvider and takes nothing else
 * from the scope. getStepState turns a step's loaded resumes into field visibility: a field shows
 * when any resume fills it. getSelectedData collects, from the resume picked on each step, the
 * part of the data that step owns and returns it as one MergeResumesSelectedData. Both read the
 * features' current states at call time and change nothing. So their results depend on resumes
 * having been loaded and picks made before the call.
 */
package ru.hh.applicant.feature.resume.merge_wizard.steps.common

import ru.hh.applicant.feature.resume.merge_wizard.data.model.ResumeForMergeNetwork
import ru.hh.applicant.feature.resume.merge_wizard.domain.model.MergeResumesSelectedData
import ru.hh.applicant.feature.resume.merge_wizard.feature.StepFeaturesListProvider
import ru.hh.applicant.feature.resume.merge_wizard.steps.base_info.mvi.BaseInfoStepState
import ru.hh.applicant.feature.resume.merge_wizard.steps.common.mvi.FieldState
import ru.hh.applicant.feature.resume.merge_wizard.steps.driver_info.mvi.DriverInfoStepState
import ru.hh.applicant.feature.resume.merge_wizard.steps.foreign_languages.mvi.ForeignLanguagesStepState
import ru.hh.applicant.feature.resume.merge_wizard.steps.language.mvi.LanguageStepState
import ru.hh.applicant.feature.resume.merge_wizard.steps.relocation.mvi.RelocationStepState
import ru.hh.shared.core.dictionaries.domain.model.Gender
import ru.hh.shared.core.model.area.Area
import ru.hh.shared.core.model.language.LanguageItem
import ru.hh.shared.core.model.language.LanguageLevel
import ru.hh.shared.core.utils.android.parseIsoDate
import toothpick.InjectConstructor
import wizardstep.StepFieldsState

/**
 * Reads the merge wizard's steps: which of a step's fields the resumes fill, and the data of the
 * resume picked on each step.
 */
@InjectConstructor
class MergeResumesWizardStepsStatesGrabber(
    private val stepFeaturesListProvider: StepFeaturesListProvider,
) {

    /** Whether a resume is picked on [step]. */
    fun isPicked(step: MergeResumesWizardStep): Boolean =
        stepFeaturesListProvider.getStepFeature(step).state.selectedResume != null

    /** The step's fields, each shown when a resume to merge fills it; none for the deletion step. */
    fun getStepState(step: MergeResumesWizardStep): StepFieldsState? {
        // Takes one snapshot of the step's state; the fields below all come from the resumes
        // loaded at this moment.
        val state = stepFeaturesListProvider.getStepFeature(step).state
        // A field is visible when at least one loaded resume fills it, as judged by isFilled. With
        // no resumes loaded, any() is false and every field is hidden.
        fun field(value: (ResumeForMergeNetwork) -> Any?) = FieldState(state.resumes.any { value(it).isFilled() })
        return when (step) {
            // The name counts as filled when any of the three parts is non-null, because
            // listOfNotNull then gives a non-empty list. For example, a blank middle name alone
            // still counts as filled.
            MergeResumesWizardStep.BASE_INFO_STEP -> BaseInfoStepState(
                nameFieldState = field { listOfNotNull(it.firstName, it.lastName, it.middleName) },
                birthDateFieldState = field { it.birthDate },
                genderFieldState = field { it.gender },
                areaFieldState = field { it.area },
                citizenshipFieldState = field { it.citizenship },
                workTicketFieldState = field { it.workTicket },
            )
            // Any non-null relocation object counts, whatever lists it holds inside.
            MergeResumesWizardStep.RELOCATION_STEP -> RelocationStepState(field { it.relocation })
            // Visible when some resume has a language whose level id is NATIVE_LEVEL_ID.
            MergeResumesWizardStep.LANGUAGE_STEP -> LanguageStepState(field { it.nativeLanguage() })
            // languagesFieldState looks at every loaded resume, while languageListFieldState looks
            // only at the picked one. With no pick, the null result goes to isFilled and gives
            // false.
            MergeResumesWizardStep.FOREIGN_LANGUAGES_STEP -> ForeignLanguagesStepState(
                languagesFieldState = field { it.foreignLanguages() },
                languageListFieldState = FieldState(state.selectedResume?.foreignLanguages().isFilled()),
            )
            // Only licence types decide visibility; hasVehicle does not affect it.
            MergeResumesWizardStep.DRIVER_INFO_STEP -> DriverInfoStepState(field { it.driverLicenseTypes })
            // The deletion step has no fields, so callers get null here.
            MergeResumesWizardStep.DELETE_RESUME_STEP -> null
        }
    }

    /** The data of the resumes picked, each step giving its own fields. */
    fun getSelectedData(): MergeResumesSelectedData {
        // Each step keeps its own pick, so different steps may take their data from different
        // resumes. A step with no pick gives null, and the parts it feeds stay null below.
        fun picked(step: MergeResumesWizardStep) = stepFeaturesListProvider.getStepFeature(step).state.selectedResume
        // The one base info pick feeds name, birth date, gender, area, citizenships and work
        // tickets. Gender is kept only when it has an id, and its name defaults to an empty
        // string.
        val baseInfo = picked(MergeResumesWizardStep.BASE_INFO_STEP)
        // driverInfo may be null; the DriverInfo built below falls back for it.
        val driverInfo = picked(MergeResumesWizardStep.DRIVER_INFO_STEP)
        // driverInfo is always built, unlike the other parts: with no pick it holds an empty
        // licence list and hasVehicle false. language takes only the first native language, and
        // any others are dropped.
        return MergeResumesSelectedData(
            nameData = baseInfo?.let { MergeResumesSelectedData.NameData(it.firstName, it.lastName, it.middleName) },
            birthDate = baseInfo?.birthDate?.let { MergeResumesSelectedData.BirthDate(it.parseIsoDate()) },
            gender = baseInfo?.gender?.id?.let { Gender(it, baseInfo.gender.name.orEmpty()) },
            areaData = baseInfo?.let { resume ->
                MergeResumesSelectedData.AreaData(
                    area = resume.area?.let { Area(it.id, it.name.orEmpty()) },
                    metro = resume.metro?.let { metro ->
                        val line = metro.line ?: return@let null
                        // A metro is kept only if line, id, latitude and longitude are all
                        // present; any missing one turns the whole metro into null through
                        // return@let null. The metro name and the line's id, name and colour
                        // default to empty strings.
                        MergeResumesSelectedData.Metro(
                            id = metro.id ?: return@let null,
                            name = metro.name.orEmpty(),
                            latitude = metro.lat ?: return@let null,
                            longitude = metro.lng ?: return@let null,
                            line = MergeResumesSelectedData.Line(line.id.orEmpty(), line.name.orEmpty(), line.hexColor.orEmpty()),
                        )
                    },
                )
            },
            citizenships = baseInfo?.citizenship?.map { MergeResumesSelectedData.IdName(it.id, it.name.orEmpty()) },
            workTickets = baseInfo?.workTicket?.map { MergeResumesSelectedData.IdName(it.id, it.name.orEmpty()) },
            relocation = picked(MergeResumesWizardStep.RELOCATION_STEP)?.relocation?.let { relocation ->
                MergeResumesSelectedData.RelocationData(
                    relocationType = MergeResumesSelectedData.IdName(relocation.type.id, relocation.type.name.orEmpty()),
                    area = relocation.relocation.map { Area(it.id, it.name.orEmpty()) },
                )
            },
            language = picked(MergeResumesWizardStep.LANGUAGE_STEP)?.nativeLanguage()?.firstOrNull(),
            languages = picked(MergeResumesWizardStep.FOREIGN_LANGUAGES_STEP)?.foreignLanguages(),
            driverInfo = MergeResumesSelectedData.DriverInfo(
                driverLicenseTypes = driverInfo?.driverLicenseTypes.orEmpty().map { it.id },
                hasVehicle = driverInfo?.hasVehicle ?: false,
            ),
        )
    }

    /**
     * Turns every language entry into a LanguageItem. Missing names and levels become empty
     * strings, and a null language list gives an empty list.
     */
    private fun ResumeForMergeNetwork.languages(): List<LanguageItem> = language.orEmpty().map {
        LanguageItem(it.id, it.name.orEmpty(), LanguageLevel(it.level?.id.orEmpty(), it.level?.name.orEmpty()))
    }

    /**
     * Native means the level id equals NATIVE_LEVEL_ID exactly. An entry with no level gets level
     * id "", so it counts as foreign.
     */
    private fun ResumeForMergeNetwork.nativeLanguage(): List<LanguageItem> = languages().filter { it.level.id == NATIVE_LEVEL_ID }

    /**
     * This is the exact complement of nativeLanguage, so each language lands in exactly one of the
     * two lists.
     */
    private fun ResumeForMergeNetwork.foreignLanguages(): List<LanguageItem> = languages().filter { it.level.id != NATIVE_LEVEL_ID }

    /**
     * null is not filled; a collection must be non-empty and a string must not be blank. Any other
     * object counts as filled, even one whose inner lists are empty.
     */
    private fun Any?.isFilled(): Boolean = when (this) {
        null -> false
        is Collection<*> -> isNotEmpty()
        is String -> isNotBlank()
        else -> true
    }

    /**
     * Both nativeLanguage and foreignLanguages use this constant, so the two split a resume's
     * languages with no overlap and no gap.
     */
    private companion object {
        /** The level id of a native language. */
        const val NATIVE_LEVEL_ID = "l1"
    }
}
