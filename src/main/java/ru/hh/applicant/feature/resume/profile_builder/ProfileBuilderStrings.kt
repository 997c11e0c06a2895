/*
 * Gathers the string resource ids that the profile builder's screens use under one object. Each
 * entry is a plain val holding an R.string id, not a const, and the names follow no single style.
 * Several point at resume_base, resume_wizard or builder resources rather than profile_builder
 * ones, so read the right-hand side, not the name, before changing a text.
 */
package ru.hh.applicant.feature.resume.profile_builder

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the resume profile builder's screens.
 */
object ProfileBuilderStrings {
    @StringRes val anyJobTitle: Int = R.string.any_job_title
    @StringRes val anyJobSubtitle: Int = R.string.any_job_subtitle
    @StringRes val anyJobSaveButton: Int = R.string.any_job_save
    @StringRes val add_additional_education: Int = R.string.add_additional_education
    @StringRes val add_more_additional_education: Int = R.string.add_more_additional_education
    /**
     * STUB_TITLE resolves to the personal info title resource, not to a resource of its own name.
     */
    @StringRes val STUB_TITLE: Int = R.string.profile_builder_personal_info_title
    @StringRes val EDIT_WORK_AREA: Int = R.string.profile_builder_work_area_title
    /**
     * ADD_EXPERIENCE, KEY_SKILLS, EDUCATION, EDIT_EMPTY_WORK_EXPERIENCE and ABOUT reuse
     * resume_base strings, so a change to one of those resources reaches every user of that
     * resource, not just this builder.
     */
    @StringRes val ADD_EXPERIENCE: Int = R.string.resume_base_experience_item_title
    @StringRes val REQUIRED_FIELDS: Int = R.string.profile_builder_required_fields
    @StringRes val MODERATION_WAIT_FOR: Int = R.string.profile_builder_moderation_wait_for
    @StringRes val KEY_SKILLS: Int = R.string.resume_base_key_skills_title
    @StringRes val EMPLOYMENTS: Int = R.string.profile_builder_employments_title
    @StringRes val SCHEDULES: Int = R.string.profile_builder_schedules_title
    @StringRes val BUSINESS_TRIPS: Int = R.string.profile_builder_business_trips_title
    @StringRes val EDUCATION: Int = R.string.resume_base_education_item_title
    @StringRes val EDIT_EMPTY_WORK_EXPERIENCE: Int = R.string.resume_base_experience_title
    @StringRes val ABOUT: Int = R.string.resume_base_about_me_title
    @StringRes val RECOMMENDATION: Int = R.string.profile_builder_recommendation_title
    /**
     * The position title uses the resume wizard's hint string rather than a title string.
     */
    @StringRes val positionTitle: Int = R.string.resume_wizard_position_title_hint
    @StringRes val salaryTitle: Int = R.string.resume_wizard_salary_title
    @StringRes val positionRequired: Int = R.string.profile_builder_position_required
    @StringRes val obscenityBanner: Int = R.string.profile_builder_obscenity_banner
    @StringRes val experienceAddButton: Int = R.string.profile_builder_experience_add
    @StringRes val experienceSaveButton: Int = R.string.profile_builder_experience_save
    @StringRes val experienceDescriptionError: Int = R.string.profile_builder_experience_description_error
    /**
     * From here down, every id comes from builder resources, without the profile_ prefix.
     */
    @StringRes val professionalRolesTitle: Int = R.string.builder_professional_roles_title
    @StringRes val salaryDialogTitle: Int = R.string.builder_salary_dialog_title
    @StringRes val positionSuggestHint: Int = R.string.builder_position_suggest_hint
    @StringRes val positionSuggestDescription: Int = R.string.builder_position_suggest_description
    @StringRes val positionSuggestTitle: Int = R.string.builder_position_suggest_title
    @StringRes val ORGANIZATION_TITLE: Int = R.string.builder_organization_title
    @StringRes val POSITION_TITLE: Int = R.string.builder_position_title
}
