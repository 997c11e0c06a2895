/*
 * Feature facade for open/create resume: it takes OpenCreateResumeErrorReporter dependencies,
 * exposes ResumeOpenCreateApi and builds the "ResumeOpenCreateScope" module from those
 * dependencies.
 */
package ru.hh.applicant.feature.resume.open_create.facade

import di.ResumeOpenCreateModule
import ru.hh.shared.core.di.FeatureFacade
import resume.wizard.nav.OpenCreateResumeErrorReporter
import toothpick.config.Module

class ResumeOpenCreateFacade : FeatureFacade<OpenCreateResumeErrorReporter, ResumeOpenCreateApi>(
    OpenCreateResumeErrorReporter::class.java,
    ResumeOpenCreateApi::class.java,
    "ResumeOpenCreateScope",
    { deps -> arrayOf<Module>(ResumeOpenCreateModule(deps)) }
)
