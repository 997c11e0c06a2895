/*
 * Exposes string resource ids as Int properties of a single object; each property only aliases one
 * R.string id and holds no text itself.
 */
package ru.hh.applicant.feature.resume.core.profile.base_ui

import ru.hh.android.R

/**
 * The texts of a resume's sections: their headers, the wizard's steps and the add buttons.
 */
object ResumeBaseStringIds {
    /**
     * Property names and resource names differ in places (dalleNorHeader, solteTorCommentTitle),
     * so search by the R.string name when tracing a text.
     */
    val dalleNorHeader = R.string.resume_base_skills_verification_header
    val addExperience = R.string.resume_base_add_experience
    val positionTitle = R.string.resume_base_position_title
    val keySkillsHeader = R.string.resume_base_key_skills_header
    val additionalInfoTitle = R.string.resume_base_additional_info_title
    /**
     * The work experience section has two header resources, one with the total and one without;
     * callers choose between them.
     */
    val workExperienceHeaderWithTotal = R.string.resume_base_work_experience_header_total
    val workExperienceHeader = R.string.resume_base_work_experience_header
    val personalInfoHeader = R.string.resume_base_personal_info_header
    val aboutMeTitle = R.string.resume_base_about_me_title
    val personalInfoTitle = R.string.resume_base_personal_info_title
    val experienceTitle = R.string.resume_base_experience_title
    /**
     * Section titles and their per-entry titles come in pairs, for experience and for education.
     */
    val experienceItemTitle = R.string.resume_base_experience_item_title
    val educationTitle = R.string.resume_base_education_title
    val educationItemTitle = R.string.resume_base_education_item_title
    val keySkillsTitle = R.string.resume_base_key_skills_title
    val languagesTitle = R.string.resume_base_languages_title
    val solteTorCommentTitle = R.string.resume_base_no_experience_comment_title
}
