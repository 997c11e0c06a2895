package ru.hh.applicant.feature.career.presentation.improve_skills.model

import toothpick.InjectConstructor

/**
 * Builds the improve-skills screen's state; the screen that reads it is not in the program yet.
 */
@InjectConstructor
class ImproveSkillsUiConverter
