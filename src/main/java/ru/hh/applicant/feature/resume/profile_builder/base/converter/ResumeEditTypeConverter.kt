/*
 * Picks the title, the optional subtitle and the ordered section list for each kind of resume edit
 * screen. toScreen switches on ResumeEditType. Most branches return a fixed list. Personal info on
 * the wizard and work area delegate to the two injected converters. Position info and about-me
 * build their lists from the field options, the wizard step in editProfileParams and the
 * isSuitableAccount flag. The converter only reads its injected values; the sole side effect is
 * logging an unhandled type.
 */
package ru.hh.applicant.feature.resume.profile_builder.base.converter

import education.isElementary
import logging.Logger
import resume.wizard.StepMapper
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.education.AdditionalEducationItem
import ru.hh.applicant.core.model.resume.education.ElementaryEducationItem
import ru.hh.applicant.core.model.resume.education.PrimaryEducationItem
import ru.hh.applicant.core.model.resume.experience.ExperienceItem
import ru.hh.applicant.core.model.resume.resume_profile.hasOption
import ru.hh.applicant.feature.resume.core.profile.base_ui.ResumeEditTitles
import ru.hh.applicant.feature.resume.profile_builder.ProfileBuilderStrings
import ru.hh.applicant.feature.resume.profile_builder.base.element.EditProfileFeatureParams
import ru.hh.applicant.feature.resume.profile_builder.di.EditProfileParams
import ru.hh.applicant.feature.resume.profile_builder.edit_section.about_me.AboutMeSectionParams
import ru.hh.applicant.feature.resume.profile_builder.edit_section.contacts.phone.PhoneSectionParams
import ru.hh.applicant.feature.resume.profile_builder.edit_section.education_level.model.EducationLevelParams
import ru.hh.applicant.feature.resume.profile_builder.edit_section.experience.ExperienceSectionParams
import ru.hh.applicant.feature.resume.profile_builder.edit_section.position_info.PositionInfoSectionParams
import ru.hh.applicant.feature.resume.profile_builder.extra_section.CommonResumeScreenParams
import ru.hh.applicant.feature.resume.profile_builder.model.ResumeEditType
import sections.ResumeEditScreenConfig
import sections.ResumeSectionType
import toothpick.InjectConstructor
import wizard.StepChecks

@InjectConstructor
class ResumeEditTypeConverter(
    private val resumeInfo: FullResumeInfo,
    private val personalInfoCompletionConverter: PersonalInfoCompletionConverter,
    private val workAreaConverter: WorkAreaConverter,
    private val editProfileFeatureParams: EditProfileFeatureParams,
    private val editProfileParams: EditProfileParams,
) {

    /**
     * Maps an edit type to a screen title and its ordered list of sections. Types not handled
     * below are logged and produce ResumeEditScreenConfig.EMPTY.
     */
    fun toScreen(item: ResumeEditType): ResumeEditScreenConfig {
        // Field options are read once per call and shared by every branch that checks options.
        val fieldOptions = editProfileFeatureParams.fieldOptions
        // No wizard step: editing from the profile
        val isSuitableAccount = editProfileParams.stepInfo == null
        return when (item) {
            is ResumeEditType.EDIT_PERSONAL_INFO -> {
                // The profile path uses a fixed three-section list and always passes true to
                // Phone, unlike the wizard path, which derives that value from resume.blocked.
                ResumeEditScreenConfig(
                    title = ResumeEditTitles.EDIT_PERSONAL_INFO,
                    items = listOfNotNull(
                        ResumeSectionType.Title,
                        ResumeSectionType.Summary,
                        ResumeSectionType.Phone(PhoneSectionParams(true))
                    )
                )
            }
            is ResumeEditType.EDIT_PERSONAL_INFO_ON_WIZARD -> {
                // Moderation notes are mapped from the step only when StepChecks.hasStep accepts
                // it. Otherwise an empty list is passed, which makes
                // PersonalInfoCompletionConverter skip the notes section.
                ResumeEditScreenConfig(
                    title = ProfileBuilderStrings.STUB_TITLE,
                    items = personalInfoCompletionConverter.buildItems(
                        resume = resumeInfo,
                        fieldOptions = fieldOptions,
                        moderationNotes = if (StepChecks.hasStep(editProfileParams.stepInfo)) {
                            StepMapper.map(editProfileParams.stepInfo?.step)
                        } else {
                            listOf()
                        },
                    )
                )
            }
            is ResumeEditType.EDIT_WORK_AREA -> {
                // The list comes from WorkAreaConverter: WorkArea if the "area" option is set,
                // then WorkAreaHint.
                ResumeEditScreenConfig(
                    title = ProfileBuilderStrings.EDIT_WORK_AREA,
                    items = workAreaConverter.buildItems(fieldOptions)
                )
            }
            is ResumeEditType.EDIT_POSITION_INFO -> {
                ResumeEditScreenConfig(
                    title = ResumeEditTitles.EDIT_POSITION_INFO,
                    items = buildList {
                        val stepInfo = editProfileParams.stepInfo
                        val hasWizardStep = StepChecks.hasStep(stepInfo)
                        // Notes go first so they appear above the position fields.
                        if (hasWizardStep) {
                            add(ResumeSectionType.ModerationNotes(StepMapper.map(stepInfo?.step)))
                        }
                        // The position section appears when isSuitableAccount is true or the title
                        // option is set. Salary is required under either isSuitableAccount or the
                        // salary option. For example, a wizard step with the title option but no
                        // salary option gives PositionInfo(null, false); with no step both
                        // conditions hold, giving PositionInfo(null, true).
                        if (isSuitableAccount || fieldOptions.hasOption(FO_KEY_TITLE, false)) {
                            val isSalaryRequired = fieldOptions.hasOption(FO_KEY_SALARY, false) || isSuitableAccount
                            add(ResumeSectionType.PositionInfo(PositionInfoSectionParams(null, isSalaryRequired)))
                        }
                        // SolteTorFlag(true) is added only when stepInfo is null;
                        // EDIT_EMPTY_WORK_EXPERIENCE always adds SolteTorFlag(false) instead.
                        if (isSuitableAccount) {
                            add(ResumeSectionType.SolteTorFlag(true))
                        }
                    },
                )
            }
            is ResumeEditType.ADD_EXPERIENCE -> {
                // Adding uses ExperienceItem.NEW with the REQUIRED_FIELDS subtitle. Editing,
                // below, shares the ADD_EXPERIENCE title but passes the item and its correction
                // with MODERATION_WAIT_FOR.
                ResumeEditScreenConfig(
                    title = ProfileBuilderStrings.ADD_EXPERIENCE,
                    items = listOf(ResumeSectionType.Experience(ExperienceSectionParams(ExperienceItem.NEW))),
                    subtitle = ProfileBuilderStrings.REQUIRED_FIELDS
                )
            }
            is ResumeEditType.EDIT_EXPERIENCE -> {
                ResumeEditScreenConfig(
                    title = ProfileBuilderStrings.ADD_EXPERIENCE,
                    items = listOf(ResumeSectionType.Experience(ExperienceSectionParams(item.experienceItem, item.correction))),
                    subtitle = ProfileBuilderStrings.MODERATION_WAIT_FOR
                )
            }
            is ResumeEditType.EDIT_KEY_SKILLS -> {
                // A title carried by the edit type wins; KEY_SKILLS is only the fallback.
                ResumeEditScreenConfig(
                    title = item.title ?: ProfileBuilderStrings.KEY_SKILLS,
                    items = listOf(ResumeSectionType.Skills(item.fromWizard, item.syneVoSource))
                )
            }
            is ResumeEditType.EDIT_EMPLOYMENTS -> {
                ResumeEditScreenConfig(
                    title = ProfileBuilderStrings.EMPLOYMENTS,
                    items = listOf(ResumeSectionType.Employments)
                )
            }
            is ResumeEditType.EDIT_SCHEDULERS -> {
                ResumeEditScreenConfig(
                    title = ProfileBuilderStrings.SCHEDULES,
                    items = listOf(ResumeSectionType.Schedules)
                )
            }
            is ResumeEditType.EDIT_BUSINESS_TRIPS_AND_RELOCATION -> {
                ResumeEditScreenConfig(
                    title = ProfileBuilderStrings.BUSINESS_TRIPS,
                    items = listOf(ResumeSectionType.BusinessTrips)
                )
            }
            is ResumeEditType.EDIT_EDUCATION_LEVEL -> {
                ResumeEditScreenConfig(
                    title = ResumeEditTitles.EDUCATION_LEVEL,
                    items = listOf(ResumeSectionType.EducationLevel(EducationLevelParams(true))),
                )
            }
            is ResumeEditType.EDIT_EDUCATION -> {
                ResumeEditScreenConfig(
                    title = item.title ?: ProfileBuilderStrings.EDUCATION,
                    items = listOf(ResumeSectionType.Education(item.educationItem)),
                    subtitle = if (item.educationItem.id == -1) {
                        ProfileBuilderStrings.REQUIRED_FIELDS
                    } else {
                        ProfileBuilderStrings.MODERATION_WAIT_FOR
                    }
                )
            }
            is ResumeEditType.ADD_EDUCATION_INFO -> {
                // The empty item type follows the chosen level: ElementaryEducationItem.NEW for an
                // elementary level, PrimaryEducationItem.NEW for every other level.
                val educationItem = if (item.educationLevel.isElementary()) {
                    ElementaryEducationItem.NEW
                } else {
                    PrimaryEducationItem.NEW
                }
                ResumeEditScreenConfig(
                    title = item.title ?: ProfileBuilderStrings.EDUCATION,
                    items = listOf(ResumeSectionType.Education(educationItem)),
                    subtitle = ProfileBuilderStrings.REQUIRED_FIELDS
                )
            }
            is ResumeEditType.EDIT_EMPTY_WORK_EXPERIENCE -> {
                ResumeEditScreenConfig(
                    title = ProfileBuilderStrings.EDIT_EMPTY_WORK_EXPERIENCE,
                    items = listOf(ResumeSectionType.EmptyWorkExperience, ResumeSectionType.SolteTorFlag(false))
                )
            }
            is ResumeEditType.EDIT_EDUCATION_ADDITIONAL_INFO -> {
                // The item is looked up by id in the resume's additional education, falling back
                // to AdditionalEducationItem.NEW when no entry matches. The subtitle below is
                // chosen from the requested id, not from whether a match was found.
                val additionalEducation = resumeInfo.education.additional.find { it.id == item.additionalItemId }
                    ?: AdditionalEducationItem.NEW
                ResumeEditScreenConfig(
                    title = ResumeEditTitles.ADDITIONAL_EDUCATION,
                    items = listOf(ResumeSectionType.AdditionalEducation(additionalEducation)),
                    subtitle = if (item.additionalItemId == -1) {
                        ProfileBuilderStrings.REQUIRED_FIELDS
                    } else {
                        ProfileBuilderStrings.MODERATION_WAIT_FOR
                    }
                )
            }
            is ResumeEditType.EDIT_ABOUT_ME -> {
                ResumeEditScreenConfig(
                    title = ProfileBuilderStrings.ABOUT,
                    items = buildList {
                        if (StepChecks.hasStep(editProfileParams.stepInfo)) {
                            add(ResumeSectionType.ModerationNotes(StepMapper.map(editProfileParams.stepInfo?.step)))
                        }
                        // Available when the experience option is set or isSuitableAccount is
                        // true; this one flag drives both the AboutMe parameter and the
                        // CommonScreen section.
                        val isSelectEmployerStateAvailable = fieldOptions.hasOption(FO_KEY_EXPERIENCE, false) || isSuitableAccount
                        // AboutMe needs the "skills" option. It receives 1 when the
                        // employer-state choice is available and null otherwise.
                        if (fieldOptions.hasOption(FO_KEY_SKILLS, false)) {
                            add(ResumeSectionType.AboutMe(AboutMeSectionParams(if (isSelectEmployerStateAvailable) 1 else null)))
                        }
                        if (isSelectEmployerStateAvailable) {
                            // CommonScreen gets Wizard params built from stepInfo when one exists;
                            // otherwise it gets Profile params wrapping the feature params.
                            add(
                                ResumeSectionType.CommonScreen(
                                    editProfileParams.stepInfo?.run(CommonResumeScreenParams::Wizard)
                                        ?: CommonResumeScreenParams.Profile(editProfileFeatureParams)
                                )
                            )
                        }
                    }
                )
            }
            is ResumeEditType.EDIT_RECOMMENDATION -> {
                ResumeEditScreenConfig(
                    title = ProfileBuilderStrings.RECOMMENDATION,
                    items = listOf(ResumeSectionType.Recommendation(item.item)),
                    subtitle = if (item.item.id == -1) {
                        ProfileBuilderStrings.REQUIRED_FIELDS
                    } else {
                        ProfileBuilderStrings.MODERATION_WAIT_FOR
                    }
                )
            }
            else -> {
                // Any other type is logged under TAG and produces ResumeEditScreenConfig.EMPTY
                // instead of throwing.
                Logger.tag(TAG).log("unsupported type = $item")
                ResumeEditScreenConfig.EMPTY
            }
        }
    }

    private companion object {
        const val TAG = "ResumeEditTypeConverter"

        /**
         * These keys are checked through the two-argument hasOption overload, unlike the
         * one-argument calls in the other converters.
         */
        const val FO_KEY_TITLE = "title"
        const val FO_KEY_SALARY = "salary"
        const val FO_KEY_EXPERIENCE = "experience"
        const val FO_KEY_SKILLS = "skills"
    }
}
