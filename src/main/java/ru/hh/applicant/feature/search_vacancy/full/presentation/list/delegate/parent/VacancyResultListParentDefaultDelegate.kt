/*
 * Forwards hidden and shown events to the parent fragment, but only when that parent implements
 * the listener. The listener is captured on attach and cleared on detach, so events outside that
 * window do nothing.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.delegate.parent

import androidx.fragment.app.Fragment

import javax.inject.Inject

import parentlistener.VacancyResultListParentListener

class VacancyResultListParentDefaultDelegate @Inject constructor() : VacancyResultListParentDelegate {

    private var parentListener: VacancyResultListParentListener? = null

    override fun attachFragment(fragment: Fragment) {
        // A safe cast leaves the listener null when there is no parent fragment or the parent does
        // not implement the interface.
        parentListener = fragment.parentFragment as? VacancyResultListParentListener
    }

    override fun onDetach() {
        parentListener = null
    }

    override fun onParentHidden() {
        parentListener?.onParentHidden()
    }

    override fun onParentShown() {
        parentListener?.onParentShown()
    }
}
