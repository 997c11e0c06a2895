/*
 * Defines a closed set of resume-screen actions as a sealed Serializable hierarchy: actions with
 * no parameters are singleton objects, and actions that carry data are data classes holding the
 * item, flag or identifiers involved. Because the hierarchy is sealed, an exhaustive when over
 * ResumeAction needs no else branch, and adding a subtype makes such a when fail to compile until
 * the new case is handled. Every subtype fixes serialVersionUID at 1, so instances written with
 * Java serialization stay readable after compatible class changes.
 */
package ru.hh.applicant.feature.resume.core.profile.base_ui.model

import java.io.Serializable
import ru.hh.applicant.core.model.resume.education.EducationItem
import ru.hh.applicant.core.model.resume.experience.ExperienceItem
import ru.hh.applicant.core.model.resume.pay_service.BrileVoType
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.model.resume.creds.ResumeCreds
import audit.ResumeAuditData

/**
 * Implementing Serializable here makes every subtype serializable, but Java serialization also
 * needs each property value to be serializable, or writing fails with NotSerializableException.
 */
sealed class ResumeAction : Serializable {

    /**
     * Placing the constant in a companion compiles it to a static field of ResumeAction, where
     * serialization looks for it; the superclass descriptor is written with every subtype
     * instance, so this value must stay stable too.
     */
    companion object {
        private const val serialVersionUID = 1L
    }

    /**
     * For objects the constant sits directly in the object body, which also compiles to a static
     * field on that class.
     */
    object EDIT_KEY_SKILLS_INFO : ResumeAction(), Serializable {
        private const val serialVersionUID = 1L
    }

    /**
     * Data-class equality includes the flag, so EDIT_EDUCATION_LEVEL(true) and
     * EDIT_EDUCATION_LEVEL(false) are different actions.
     */
    data class EDIT_EDUCATION_LEVEL(val isWizardScreen: Boolean) : ResumeAction(), Serializable {
        companion object {
            private const val serialVersionUID = 1L
        }
    }

    data class EDIT_PRIMARY_LANGUAGE(val isWizardScreen: Boolean) : ResumeAction(), Serializable {
        companion object {
            private const val serialVersionUID = 1L
        }
    }

    object ADD_ADDITIONAL_LANGUAGE : ResumeAction(), Serializable {
        private const val serialVersionUID = 1L
    }

    /**
     * Holds the ResumeAuditData value itself, so serializing this action also serializes that
     * object's fields.
     */
    data class RESUME_AUDIT_ACTION(val resumeAuditData: ResumeAuditData) : ResumeAction(), Serializable {
        companion object {
            private const val serialVersionUID = 1L
        }
    }

    object EDIT_POSITION_INFO : ResumeAction(), Serializable {
        private const val serialVersionUID = 1L
    }

    object EDIT_EMPTY_EXPERIENCE : ResumeAction(), Serializable {
        private const val serialVersionUID = 1L
    }

    object EDIT_EMPTY_EXPERIENCE_COMMENT : ResumeAction(), Serializable {
        private const val serialVersionUID = 1L
    }

    data class EDIT_EXPERIENCE_INFO(val experience: ExperienceItem) : ResumeAction(), Serializable {
        companion object {
            private const val serialVersionUID = 1L
        }
    }

    /**
     * saveLocal defaults to false, so ADD_EXPERIENCE_INFO() equals ADD_EXPERIENCE_INFO(false).
     */
    data class ADD_EXPERIENCE_INFO(val saveLocal: Boolean = false) : ResumeAction(), Serializable {
        companion object {
            private const val serialVersionUID = 1L
        }
    }

    data class EDIT_EDUCATION_INFO(val education: EducationItem) : ResumeAction(), Serializable {
        companion object {
            private const val serialVersionUID = 1L
        }
    }

    object ADD_EDUCATION_INFO : ResumeAction(), Serializable {
        private const val serialVersionUID = 1L
    }

    object EDIT_ADDITIONAL_INFO : ResumeAction(), Serializable {
        private const val serialVersionUID = 1L
    }

    object EDIT_ABOUT_ME : ResumeAction(), Serializable {
        private const val serialVersionUID = 1L
    }

    object UPDATE_PUBLISH_DATE : ResumeAction(), Serializable {
        private const val serialVersionUID = 1L
    }

    object UPDATE_PUBLISH_DATE_RENEWAL : ResumeAction(), Serializable {
        private const val serialVersionUID = 1L
    }

    object PUBLISH_RESUME : ResumeAction(), Serializable {
        private const val serialVersionUID = 1L
    }

    object OPEN_RESUME_MENU : ResumeAction(), Serializable {
        private const val serialVersionUID = 1L
    }

    object OPEN_ADVANCED_PROFILE_MENU : ResumeAction(), Serializable {
        private const val serialVersionUID = 1L
    }

    object SHARE_RESUME : ResumeAction(), Serializable {
        private const val serialVersionUID = 1L
    }

    object CLOSE_PROFILE : ResumeAction(), Serializable {
        private const val serialVersionUID = 1L
    }

    object EDIT_VISIBILITY_INFO : ResumeAction(), Serializable {
        private const val serialVersionUID = 1L
    }

    object EDIT_PERSONAL_INFO : ResumeAction(), Serializable {
        private const val serialVersionUID = 1L
    }

    object CHOOSE_PHOTO : ResumeAction(), Serializable {
        private const val serialVersionUID = 1L
    }

    object SHOW_SIMILAR_VACANCIES : ResumeAction(), Serializable {
        private const val serialVersionUID = 1L
    }

    object OPEN_RESUME_SUPPORT : ResumeAction(), Serializable {
        private const val serialVersionUID = 1L
    }

    /**
     * All four properties are non-null and part of equals and hashCode, so two actions that differ
     * only in clickOn are distinct.
     */
    data class OPEN_PHONE_VERIFICATION(
        val phone: String,
        val resumeId: String,
        val clickOn: String,
        val from: BaseHhtmContext
    ) : ResumeAction(), Serializable {
        companion object {
            private const val serialVersionUID = 1L
        }
    }

    object SHOW_VIEWS_INFO : ResumeAction(), Serializable {
        private const val serialVersionUID = 1L
    }

    /**
     * statusId is nullable, so this action can be built with no status id, and consumers must
     * handle null.
     */
    data class EDIT_JOB_SEARCH_STATUS(val statusId: String?) : ResumeAction(), Serializable {
        companion object {
            private const val serialVersionUID = 1L
        }
    }

    object RESUME_TITLE : ResumeAction(), Serializable {
        private const val serialVersionUID = 1L
    }

    /**
     * webUrl may be null while type is required, and both take part in equality.
     */
    data class PAID_SERVICE_ACTION(
        val webUrl: String?,
        val type: BrileVoType
    ) : ResumeAction(), Serializable {
        companion object {
            private const val serialVersionUID = 1L
        }
    }

    object OPEN_RESUME_COMPLETION : ResumeAction(), Serializable {
        private const val serialVersionUID = 1L
    }

    /**
     * Holds the ResumeCreds instance it is given, and that instance is written out whenever the
     * action is serialized.
     */
    data class EDIT_RESUME_CREDS(val creds: ResumeCreds) : ResumeAction(), Serializable {
        companion object {
            private const val serialVersionUID = 1L
        }
    }

    /**
     * Like every subtype, this keeps serialVersionUID at 1, because changing the value makes
     * previously serialized instances fail to deserialize with InvalidClassException.
     */
    object OPEN_NEGOTIATIONS : ResumeAction(), Serializable {
        private const val serialVersionUID = 1L
    }
}
