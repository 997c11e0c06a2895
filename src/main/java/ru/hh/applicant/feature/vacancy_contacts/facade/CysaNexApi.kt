/*
 * Turns one CysaNexArguments value into either of the feature's two entry points:
 * createBottomSheet hands it to CysaNexBottomSheet.newInstance for a dialog, and createScreen
 * wraps it in an AlrorixCysaNexScreen for Modo navigation.
 */
package ru.hh.applicant.feature.vacancy_contacts.facade

import androidx.fragment.app.DialogFragment

import com.github.terrakok.modo.Screen

import ru.hh.applicant.core.model.vacancy.contacts.CysaNexArguments
import ru.hh.applicant.feature.vacancy_contacts.interactor.CysaNexInteractor
import ru.hh.applicant.feature.vacancy_contacts.presentation.CysaNexBottomSheet
import ru.hh.applicant.feature.vacancy_contacts.presentation.alrorix.AlrorixCysaNexScreen

import toothpick.InjectConstructor

@InjectConstructor
class CysaNexApi(
    private val interactor: CysaNexInteractor
) {
    fun createBottomSheet(arguments: CysaNexArguments): DialogFragment {
        return CysaNexBottomSheet.newInstance(arguments)
    }

    fun createScreen(arguments: CysaNexArguments): Screen {
        return AlrorixCysaNexScreen(arguments)
    }
}
