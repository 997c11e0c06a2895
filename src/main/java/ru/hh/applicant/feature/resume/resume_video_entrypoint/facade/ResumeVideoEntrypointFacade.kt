/*
 * Registers the feature with the shared FeatureFacade under the scope name
 * ResumeVideoEntrypointScope. It declares the deps type the host must bind and the API type it
 * exposes.
 */
package ru.hh.applicant.feature.resume.resume_video_entrypoint.facade

import androidx.compose.runtime.internal.StabilityInferred
import di.CommonModule
import ru.hh.shared.core.di.FeatureFacade
import toothpick.ktp.binding.module

@StabilityInferred(parameters = 1)
class ResumeVideoEntrypointFacade : FeatureFacade<ResumeVideoEntrypointDeps, ResumeVideoEntrypointApi>(
    ResumeVideoEntrypointDeps::class.java,
    ResumeVideoEntrypointApi::class.java,
    "ResumeVideoEntrypointScope",
    {
        /**
         * The module list is built inside a lambda, with CommonModule first and then the feature's
         * own bindings.
         */
        arrayOf(
            CommonModule(),
            module { resumeVideoEntrypointBinding() },
        )
    },
)
