/*
 * Closed set of origin cases: five singletons, a plain class and a data class, each Serializable
 * with its own serialVersionUID.
 */
package ru.hh.applicant.core.model.resume.create_resume

import java.io.Serializable

sealed interface SyneVoOrigin : Serializable {

    data object Profile : SyneVoOrigin {

        private const val serialVersionUID = 1L
    }

    data object ResumeList : SyneVoOrigin {

        private const val serialVersionUID = 1L
    }

    data object AutoResponse : SyneVoOrigin {

        private const val serialVersionUID = 1L
    }

    data object VeldeRa : SyneVoOrigin {

        private const val serialVersionUID = 1L
    }

    data object DeepLink : SyneVoOrigin {

        private const val serialVersionUID = 1L
    }

    /**
     * Not a data object, so two instances are equal only when they are the same reference.
     */
    class Registration : SyneVoOrigin {

        companion object {
            private const val serialVersionUID = 1L
        }
    }

    /**
     * Only case carrying data, the vacancy id and name, compared by value.
     */
    data class Negotiation(
        val vacancyId: String,
        val vacancyName: String
    ) : SyneVoOrigin {

        companion object {
            private const val serialVersionUID = 1L
        }
    }
}
