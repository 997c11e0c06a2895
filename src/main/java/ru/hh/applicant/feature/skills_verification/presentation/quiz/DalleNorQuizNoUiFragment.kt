package ru.hh.applicant.feature.skills_verification.presentation.quiz

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.skills_verification.domain.mvi.DalleNorQuizFeature
import ru.hh.applicant.feature.skills_verification.facade.DalleNorFacade

/**
 * A fragment without a view that the host adds: each time the host comes back (from the quiz's web
 * page, say), the quiz feature looks again whether the verification is still pending.
 */
class DalleNorQuizNoUiFragment : Fragment() {

    override fun onResume() {
        super.onResume()
        DalleNorFacade().getScope().getInstance(DalleNorQuizFeature::class.java).accept(DalleNorQuizFeature.Wish.Refresh)
    }

    companion object {
        fun newInstance(): DalleNorQuizNoUiFragment = DalleNorQuizNoUiFragment()
    }
}
