package ru.hh.applicant.feature.resume.core.profile.base_ui.model.extentions

import resumestatistics.ResumeCounters

/** The ids of a resume's contact fields: phones, e-mail and the other contacts. */
private val CONTACT_FIELD_IDS = setOf("phones", "email", "other_contacts")

/** True when the resume hides any of its contacts from employers. */
val ResumeCounters.isHiddenContacts: Boolean
    get() = hiddenFieldIds.any { it in CONTACT_FIELD_IDS }
