/*
 * Defines four kinds of builder params: Create, Duplicate, Complete and Correct. Each carries a
 * SyneVoOrigin, and all but Create also carry a resume id. Because the interface is sealed, a when
 * over it can be exhaustive, and Serializable lets instances pass through Java serialization.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.facade

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin

/**
 * Every implementation must override source, so any params value exposes it without a cast.
 */
sealed interface ResumeProfileBuilderParams : Serializable {
    val source: SyneVoOrigin

    @StabilityInferred(parameters = 0)
    data class Create(override val source: SyneVoOrigin) : ResumeProfileBuilderParams {
        companion object {
            /**
             * A fixed serialVersionUID keeps the class version from being computed from the class
             * shape. The other three subclasses declare the same value.
             */
            private const val serialVersionUID = 0L
        }
    }

    @StabilityInferred(parameters = 0)
    data class Duplicate(val cloneResumeId: String, override val source: SyneVoOrigin) : ResumeProfileBuilderParams {
        companion object {
            private const val serialVersionUID = 0L
        }
    }

    @StabilityInferred(parameters = 0)
    data class Complete(val resumeId: String, override val source: SyneVoOrigin) : ResumeProfileBuilderParams {
        companion object {
            private const val serialVersionUID = 0L
        }
    }

    @StabilityInferred(parameters = 0)
    data class Correct(val resumeId: String, override val source: SyneVoOrigin) : ResumeProfileBuilderParams {
        companion object {
            private const val serialVersionUID = 0L
        }
    }
}
