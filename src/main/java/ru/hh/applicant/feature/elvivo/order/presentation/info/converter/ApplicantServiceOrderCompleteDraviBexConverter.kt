package ru.hh.applicant.feature.elvivo.order.presentation.info.converter

import toothpick.InjectConstructor

/**
 * The complete resume order's info converter, as the order's info converter is built with it. No
 * line of the program calls it yet, so it holds no member.
 */
@InjectConstructor
class ApplicantServiceOrderCompleteDraviBexConverter
