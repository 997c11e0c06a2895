package ru.hh.applicant.feature.career.presentation.career_profession_links.converter

import toothpick.InjectConstructor

/**
 * The career entry point of the vacancy search; none of the api's callers asks for it yet.
 */
@InjectConstructor
class CareerSearchEpCellConverter
