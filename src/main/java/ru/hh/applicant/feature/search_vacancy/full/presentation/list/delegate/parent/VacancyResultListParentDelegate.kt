/*
 * Defines the parent-event delegate. Attach and detach do nothing by default, and the shared noOp
 * instance also ignores both parent events.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.delegate.parent

import androidx.fragment.app.Fragment

import parentlistener.VacancyResultListParentListener

interface VacancyResultListParentDelegate : VacancyResultListParentListener {

    fun attachFragment(fragment: Fragment) = Unit

    fun onDetach() = Unit

    companion object {
        // Delegate that ignores all parent events
        val noOp = object : VacancyResultListParentDelegate {
            override fun onParentHidden() = Unit

            override fun onParentShown() = Unit
        }
    }
}
