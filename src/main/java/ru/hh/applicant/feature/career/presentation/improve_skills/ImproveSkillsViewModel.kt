package ru.hh.applicant.feature.career.presentation.improve_skills

import toothpick.InjectConstructor

/**
 * The improve-skills screen's view model, one per career scope; the screen that reads it is not in
 * the program yet, so it holds nothing.
 */
@InjectConstructor
class ImproveSkillsViewModel
