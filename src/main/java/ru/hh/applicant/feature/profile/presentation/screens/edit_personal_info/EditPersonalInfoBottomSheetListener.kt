package ru.hh.applicant.feature.profile.presentation.screens.edit_personal_info

/**
 * What the personal info sheet's fields tell: a name typed, a select or suggest field tapped, the
 * metro station deleted.
 */
interface EditPersonalInfoBottomSheetListener {
    fun onLastNameChanged(value: String)
    fun onFirstNameChanged(value: String)
    fun onMiddleNameChanged(value: String)
    fun onSelectGenderClick()
    fun onSelectBirthDateClick()
    fun onSelectCityClick()
    fun onSelectMetroClick()
    fun onDeleteMetroClick()
    fun onSelectCitizenshipClick()
    fun onSelectWorkTicketClick()
}
