package ru.hh.applicant.feature.resume.profile_builder.edit_section.contacts.phone.model

/**
 * A resume phone's verification; the builder's screens read none of it yet.
 */
class PhoneVerification
