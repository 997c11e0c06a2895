package ru.hh.applicant.feature.resume.core.logic.presentation.section

import android.os.Bundle
import ru.hh.shared.core.ui.framework.fragment.BaseFragment

/**
 * A section of the resume editor: a screen that edits one part of a resume. The editor that opens
 * it names the resume ([withResume]), which the section loads and saves.
 */
abstract class BaseSectionEditFragment : BaseFragment() {

    protected val resumeId: String
        get() = requireArguments().getString(ARG_RESUME_ID).orEmpty()

    fun withResume(resumeId: String): BaseSectionEditFragment = apply {
        arguments = (arguments ?: Bundle()).apply { putString(ARG_RESUME_ID, resumeId) }
    }

    private companion object {
        const val ARG_RESUME_ID = "arg_section_resume_id"
    }
}
