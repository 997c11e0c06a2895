/*
 * Implements ApplicantAppThemeStorageApi without adding or overriding any member.
 */
package ru.hh.android._mediator.design_system

import app.theme.storage.ApplicantAppThemeStorageApi
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantAppThemeStorageDeps : ApplicantAppThemeStorageApi
