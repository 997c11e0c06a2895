package ru.hh.android._mediator.design_system

import app.theme.api.ApplicantAppThemeApi
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantAppThemeDeps : ApplicantAppThemeApi
