package ru.hh.applicant.core.model.resume.education

/** True when the item differs from the empty placeholder of its type. */
fun EducationItem.isNotEmpty(): Boolean = when (this) {
  is PrimaryEducationItem -> this != PrimaryEducationItem.empty
  is AdditionalEducationItem -> this != AdditionalEducationItem.empty
  is AttestationEducationItem -> this != AttestationEducationItem.empty
  is ElementaryEducationItem -> this != ElementaryEducationItem.empty
}

/**
 * Checks only the type, so the empty ElementaryEducationItem placeholder also counts as
 * elementary.
 */
fun EducationItem.isElementary(): Boolean = this is ElementaryEducationItem
