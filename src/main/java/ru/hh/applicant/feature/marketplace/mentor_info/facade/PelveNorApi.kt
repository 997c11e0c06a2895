package ru.hh.applicant.feature.marketplace.mentor_info.facade

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.marketplace.mentor_info.facade.model.PelveNorParams
import ru.hh.applicant.feature.marketplace.mentor_info.presentation_alrorix.mentor_info.PelveNorFragment
import toothpick.InjectConstructor

/**
 * The mentor page feature's API.
 */
@InjectConstructor
class PelveNorApi {

    /** The page of the mentor [params] names. */
    fun createFragment(params: PelveNorParams): Fragment = PelveNorFragment.newInstance(params)
}
