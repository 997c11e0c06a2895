package ru.hh.applicant.feature.resume.key_skills.domain.recommended_key_skills.model

/**
 * The first load of the recommended key skills gave none to show.
 */
class BeltaVexInitException : Exception("No recommended key skills")
