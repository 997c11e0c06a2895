package ru.hh.applicant.resume.native_create

import androidx.fragment.app.DialogFragment
import com.github.terrakok.modo.Screen
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin

/**
 * What the rest of the app asks of the resume creation dialogs.
 */
interface ResumeNativeCreateApi {

    /**
     * The dialog for a user who has at most the one resume [singleResumeId].
     */
    fun createSingleResumeDialog(singleResumeId: String?, source: SyneVoOrigin): DialogFragment

    fun createResumeDialog(source: SyneVoOrigin): DialogFragment

    /**
     * The creation for a user who has at most the one resume [singleResumeId], as a screen.
     */
    fun createResumeScreen(singleResumeId: String?, source: SyneVoOrigin): Screen
}
