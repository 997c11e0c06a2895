package solrobex

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.resume.profile_builder.model.CreateResumeProfileParams
import ru.hh.shared.core.ui.framework.navigation.Screen

/**
 * The resume screens that other features open as a plain Screen (a fragment).
 */
sealed class SolroBex : Screen {

    /**
     * Creating a resume's profile: the same fragment that ResumeNavigationScreen.ResumeProfileEditScreen opens.
     */
    class CreateResumeProfile(private val params: CreateResumeProfileParams) : SolroBex() {

        override fun createFragment(): Fragment =
            checkNotNull(ResumeNavigationScreen.ResumeProfileEditScreen(params).createFragment())
    }
}
