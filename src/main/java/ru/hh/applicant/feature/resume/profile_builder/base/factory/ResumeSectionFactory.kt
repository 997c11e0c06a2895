/*
 * Builds the section list, title, description and keyboard mode for a resume edit screen. The
 * screen config is derived once from the edit type in the constructor, and every public method
 * reads it. getSections maps each of the config's types through mapToSection. That method recurses
 * into groups and wraps each leaf type in a SectionBinding, which pairs the type with a fragment
 * factory lambda or a ready-made binding. The lambdas only capture the type, so a section fragment
 * is created only when its binding invokes the lambda, not while the list is being built.
 */
package ru.hh.applicant.feature.resume.profile_builder.base.factory

import android.annotation.SuppressLint
import common.CommonStrings
import javax.inject.Inject
import keyskills.ProfileSkillsProvider
import resume.wizard.StepMapper
import ru.hh.applicant.feature.resume.profile_builder.ProfileBuilderStrings
import ru.hh.applicant.feature.resume.profile_builder.base.converter.ResumeEditTypeConverter
import ru.hh.applicant.feature.resume.profile_builder.di.EditProfileParams
import ru.hh.applicant.feature.resume.profile_builder.edit_section.about_me.view.AboutMeSectionFragment
import ru.hh.applicant.feature.resume.profile_builder.edit_section.business_trips_and_relocation.view.BusinessTripsAndRelocationSectionFragment
import ru.hh.applicant.feature.resume.profile_builder.edit_section.city_and_metro.LanbeTecSectionParams
import ru.hh.applicant.feature.resume.profile_builder.edit_section.city_and_metro.view.LanbeTecSectionFragment
import ru.hh.applicant.feature.resume.profile_builder.edit_section.contacts.phone.view.PhoneSectionFragment
import ru.hh.applicant.feature.resume.profile_builder.edit_section.education.view.EducationItemEditSectionFragment
import ru.hh.applicant.feature.resume.profile_builder.edit_section.education_additional.view.EducationAdditionalSectionFragment
import ru.hh.applicant.feature.resume.profile_builder.edit_section.education_level.view.EducationLevelSectionFragment
import ru.hh.applicant.feature.resume.profile_builder.edit_section.empty_experience.view.ExperienceEmptyWorkSectionFragment
import ru.hh.applicant.feature.resume.profile_builder.edit_section.experience.view.ExperienceSectionFragment
import ru.hh.applicant.feature.resume.profile_builder.edit_section.experience_list.ExperienceListSectionFragment
import ru.hh.applicant.feature.resume.profile_builder.edit_section.moderation_banner.view.ModerationBannerSectionFragment
import ru.hh.applicant.feature.resume.profile_builder.edit_section.name_surname.view.NameSurnameSectionFragment
import ru.hh.applicant.feature.resume.profile_builder.edit_section.position_info.view.PositionSectionFragment
import ru.hh.applicant.feature.resume.profile_builder.edit_section.professional_area.view.ProfessionalAreaSectionFragment
import ru.hh.applicant.feature.resume.profile_builder.edit_section.recommendation.view.RecommendationSectionFragment
import ru.hh.applicant.feature.resume.profile_builder.model.ResumeEditType
import ru.hh.applicant.feature.resume.profile_builder.model.SectionsKeyboardStrategy
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import sections.CompanionConstructorMarker
import sections.ResumeEditScreenConfig
import sections.SectionBinding
import sections.SectionGroup
import sections.ThemeSwitcherFacade2
import wizard.StepChecks

class ResumeSectionFactory @Inject constructor(
    editType: ResumeEditType,
    private val resourceSource: ResourceSource,
    private val keySkillsDeps: ProfileSkillsProvider,
    private val editProfileParams: EditProfileParams,
    resumeEditTypeConverter: ResumeEditTypeConverter
) {

    /**
     * Converted once at construction, so the screen shape is fixed for this factory's lifetime;
     * later changes to the edit type have no effect.
     */
    private val editConfig: ResumeEditScreenConfig = resumeEditTypeConverter.toScreen(editType)

    /**
     * The when is used as a value and has no else branch, so the compiler makes it exhaustive:
     * adding a new ThemeSwitcherFacade2 subtype breaks the build until a branch is added here. The
     * suppression covers the branch below that matches by equality instead of an is check.
     */
    @SuppressLint("WhenExpressionObjectsTypeCheck")
    private fun mapToSection(type: ThemeSwitcherFacade2): CompanionConstructorMarker = when (type) {
        is ThemeSwitcherFacade2.Group -> with(type) {
            // Groups keep their header fields and map their children through this same method, so
            // nested groups become nested SectionGroups and a group with no items yields an empty
            // values list.
            SectionGroup(
                title = title,
                count = count,
                subtitle = subtitle,
                values = items.map(::mapToSection)
            )
        }

        is ThemeSwitcherFacade2.Empty2 -> SectionBinding(sectionBinding2, type)
        is ThemeSwitcherFacade2.NameSurname -> SectionBinding({ NameSurnameSectionFragment.newInstance(type.params) }, type)
        is ThemeSwitcherFacade2.Empty4 -> SectionBinding(sectionBinding4, type)
        is ThemeSwitcherFacade2.Empty5 -> SectionBinding(sectionBinding5, type)
        is ThemeSwitcherFacade2.Phone -> SectionBinding({ PhoneSectionFragment.newInstance(type.params) }, type)
        // This branch has no is check, so it matches only when type equals Empty7 itself rather
        // than any instance of a type.
        ThemeSwitcherFacade2.Empty7 -> SectionBinding(sectionBinding7, type)
        is ThemeSwitcherFacade2.LanbeTec -> SectionBinding(
            { LanbeTecSectionFragment.newInstance(LanbeTecSectionParams(type.params)) },
            type
        )
        is ThemeSwitcherFacade2.Empty9 -> SectionBinding(sectionBinding9, type)
        is ThemeSwitcherFacade2.Empty10 -> SectionBinding(sectionBinding10, type)
        is ThemeSwitcherFacade2.Empty11 -> SectionBinding(sectionBinding11, type)
        is ThemeSwitcherFacade2.Empty12 -> SectionBinding(sectionBinding12, type)
        is ThemeSwitcherFacade2.Position -> SectionBinding({ PositionSectionFragment.newInstance(type.params) }, type)
        is ThemeSwitcherFacade2.ProfessionalArea -> SectionBinding({ ProfessionalAreaSectionFragment.newInstance(type.params) }, type)
        is ThemeSwitcherFacade2.Experience -> SectionBinding({ ExperienceSectionFragment.newInstance(type.params) }, type)
        is ThemeSwitcherFacade2.ExperienceList -> SectionBinding({ ExperienceListSectionFragment.newInstance(type.params) }, type)
        is ThemeSwitcherFacade2.Wizard -> SectionBinding(
            {
                // This lambda runs when the binding builds the section, so
                // editProfileParams.stepInfo is read at that moment rather than when getSections
                // was called.
                keySkillsDeps.createSection(
                    isFirstStep = type.isFirstStep,
                    origin = type.origin,
                    // Moderation notes are passed only for wizard steps
                    moderationNotes = if (StepChecks.isWizard(editProfileParams.stepInfo)) {
                        // The safe call passes a null step to StepMapper when stepInfo is null;
                        // what StepMapper does with null decides the notes in that case.
                        StepMapper.toModerationNotes(editProfileParams.stepInfo?.step)
                    } else {
                        // Outside the wizard, the skills section gets no moderation notes at all.
                        null
                    }
                )
            },
            type
        )

        is ThemeSwitcherFacade2.Empty18 -> SectionBinding(sectionBinding18, type)
        is ThemeSwitcherFacade2.Empty19 -> SectionBinding(sectionBinding19, type)
        is ThemeSwitcherFacade2.BusinessTrips -> SectionBinding(
            { BusinessTripsAndRelocationSectionFragment.newInstance() },
            type
        )

        is ThemeSwitcherFacade2.EducationLevel -> SectionBinding(
            { EducationLevelSectionFragment.newInstance(type.params) },
            type
        )

        is ThemeSwitcherFacade2.Education -> SectionBinding(
            { EducationItemEditSectionFragment.newInstance(type.params) },
            type
        )

        is ThemeSwitcherFacade2.EducationAdditional -> SectionBinding(
            { EducationAdditionalSectionFragment.newInstance(type.params) },
            type
        )

        is ThemeSwitcherFacade2.SolteTor -> SectionBinding(
            { ExperienceEmptyWorkSectionFragment.newInstance() },
            type
        )
        is ThemeSwitcherFacade2.AboutMe -> SectionBinding({ AboutMeSectionFragment.newInstance(type.params) }, type)
        is ThemeSwitcherFacade2.Recommendation -> SectionBinding({ RecommendationSectionFragment.newInstance(type.params) }, type)
        is ThemeSwitcherFacade2.ModerationBanner -> SectionBinding({ ModerationBannerSectionFragment.newInstance() }, type)
    }

    /**
     * Keeps the config's order and builds new bindings on every call, so callers that compare
     * results get fresh instances each time.
     */
    fun getSections(): List<CompanionConstructorMarker> = editConfig.types.map(::mapToSection)

    /**
     * Resolves a string resource chosen by the branches below, so every result comes from
     * resourceSource and never from a literal.
     */
    fun getTitle(): String = resourceSource.getString(
        when {
            // Falls back when the config equals the empty one or has no title of its own. For
            // example, a config with titleRes null and stepInfo present gives wizardTitle, while
            // the same config with stepInfo null gives editResumeTitle.
            editConfig == ResumeEditScreenConfig.empty() || editConfig.titleRes == null -> {
                // The presence of step info alone picks the wizard title here. StepChecks.isWizard
                // is not consulted, unlike in the skills section above.
                if (editProfileParams.stepInfo == null) {
                    CommonStrings.editResumeTitle
                } else {
                    ProfileBuilderStrings.wizardTitle
                }
            }

            else -> editConfig.titleRes
        }
    )

    /**
     * The empty config returns an empty string without a resource lookup, so its descriptionRes is
     * never resolved. Any other config always resolves descriptionRes.
     */
    fun getDescription(): String =
        if (editConfig != ResumeEditScreenConfig.empty()) {
            resourceSource.getString(editConfig.descriptionRes)
        } else {
            ""
        }

    /**
     * Returns the same constant for every config and edit type.
     */
    fun getKeyboardStrategy(): SectionsKeyboardStrategy = SectionsKeyboardStrategy.BUTTONS_OR_KEYBOARD
}
