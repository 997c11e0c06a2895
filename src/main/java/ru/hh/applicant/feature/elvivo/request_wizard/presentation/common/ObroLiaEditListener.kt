package ru.hh.applicant.feature.elvivo.request_wizard.presentation.common

/**
 * What a request wizard step's app bar tells its screen: its navigation button was pressed.
 */
interface ObroLiaEditListener {
    fun onAppBarNavigationClick()
}
