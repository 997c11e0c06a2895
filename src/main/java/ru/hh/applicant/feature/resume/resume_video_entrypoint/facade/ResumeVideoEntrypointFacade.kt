package ru.hh.applicant.feature.resume.resume_video_entrypoint.facade

import androidx.compose.runtime.internal.StabilityInferred
import di.CommonModule
import ru.hh.shared.core.di.FeatureFacade
import toothpick.ktp.binding.module

/**
 * Pairs the Deps and Api classes with the named scope; CommonModule is installed before this
 * feature's own bindings.
 */
@StabilityInferred(parameters = 1)
class ResumeVideoEntrypointFacade : FeatureFacade<ResumeVideoEntrypointDeps, ResumeVideoEntrypointApi>(
    featureDeps = ResumeVideoEntrypointDeps::class.java,
    featureApi = ResumeVideoEntrypointApi::class.java,
    scopeName = "ResumeVideoEntrypointScope",
    installModules = {
        arrayOf(
            CommonModule(),
            module { resumeVideoEntrypointBinding() },
        )
    },
)
