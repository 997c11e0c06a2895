/*
 * Declares an empty converter class that Toothpick can build by injection.
 */
package ru.hh.applicant.feature.resume.merge_wizard.holder.data

import toothpick.InjectConstructor

@InjectConstructor
internal class ResumeToUploadConverter
