/*
 * Shows the contacts step of the request wizard: a phone input, an email input and a next button.
 * Text in either field is bound both ways with the view model, which turns edits into wishes and
 * streams the field values back. Losing focus triggers validation, and failures arrive as one-shot
 * events that put the matching input into its error state. Rendered state drives only the next
 * button. The same next action fires from the button or from the Done key on the email field, but
 * only while the button is enabled.
 */
package ru.hh.applicant.feature.elvivo.request_wizard.presentation.screen.contants

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import appbar.AppBarConfigurator
import keyboard.hideKeyboard
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ObroLiaParams
import ru.hh.applicant.feature.elvivo.request_wizard.databinding.FragmentObroLiaContactsBinding
import ru.hh.applicant.feature.elvivo.request_wizard.presentation.common.ObroLiaBaseEditFragment
import ru.hh.applicant.feature.elvivo.request_wizard.presentation.screen.contants.model.ObroLiaContactsUiEvent
import request.wizard.contacts.ObroLiaContactsUiState
import ru.hh.firebase_performance_metrics.ui_render.addRenderMetricsTrackerPlugin
import ru.hh.shared.core.mvvm.plugin.viewModelPlugin
import ru.hh.shared.core.ui.framework.fragment_plugin.common.viewbinding.viewBindingPlugin
import ru.hh.shared.core.ui.framework.text.bindWith
import screens.ContactsScreenConfig
import scrolling.setUpScrollBehavior
import wizardresources.ContactsLayoutRes
import wizardresources.ObroLiaStrings

class ObroLiaContactsFragment : ObroLiaBaseEditFragment(
    layoutResId = ContactsLayoutRes.fragmentObroLiaContacts,
    hhtmContext = HhtmContext.WIZARD_REQUEST_CONTACTS,
    screen = ContactsScreenConfig()
) {
    /**
     * The view model is taken from the scope held by scopeHolder, and the plugin routes every UI
     * state to renderState and every one-shot event to handleEvent.
     */
    private val viewModel: ObroLiaContactsViewModel by viewModelPlugin(
        { scopeHolder().scope.getInstance(ObroLiaContactsViewModel::class.java) },
        ::renderState,
        ::handleEvent
    )
    private val binding by viewBindingPlugin(FragmentObroLiaContactsBinding::bind)

    /**
     * One lambda is shared by the button listener in renderState and the email Done handler, so
     * both paths end in the same onNextClick.
     */
    private val onNextClickAction = { viewModel.onNextClick() }

    init {
        addRenderMetricsTrackerPlugin("ObroLiaContactsFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the super call because setupView reads the binding of the view that has just
        // been created.
        setupView()
    }

    private fun setupView() {
        with(binding) {
            // The app bar gets the mode from ObroLiaParams in the same scope, and the view model
            // as its action listener, so navigation clicks reach onAppBarNavigationClick.
            AppBarConfigurator.setupAppBar(
                fragmentObroLiaContactsAppBarLayout,
                titleRes = ObroLiaStrings.contactsTitle,
                activity = activity,
                currentScreen = scopeHolder().scope.getInstance(ObroLiaParams::class.java).mode,
                actionListener = viewModel
            )
            setupInputs()
            fragmentObroLiaContactsScrollView.setUpScrollBehavior()
        }
    }

    private fun FragmentObroLiaContactsBinding.setupInputs() {
        // The phone formatter is attached before binding, and the subscription returned by
        // bindWith is handed to disposeOnDestroyView so it ends with the view.
        disposeOnDestroyView(
            fragmentObroLiaContactsLineInputPhone.editText.apply {
                addTextChangedListener(PhoneNumberFormattingTextWatcher())
            }.bindWith(
                uiStates = viewModel.uiStateObservable.map { it.phone },
                eventConsumer = viewModel::onPhoneEdited
            )
        )
        // Phone validation runs on every focus loss, even when the field is empty, unlike the
        // email field below.
        fragmentObroLiaContactsLineInputPhone.setOnFocusChangeListener { _, isFocused ->
            if (isFocused.not()) {
                viewModel.validatePhone(fragmentObroLiaContactsLineInputPhone.editText.text.toString())
            }
        }
        disposeOnDestroyView(
            fragmentObroLiaContactsLineInputEmail.editText.bindWith(
                uiStates = viewModel.uiStateObservable.map { it.email },
                eventConsumer = viewModel::onEmailEdited
            )
        )
        // Every editor action is reported as handled
        fragmentObroLiaContactsLineInputEmail.setOnActionDoneListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                v.hideKeyboard()
                // Next fires only when the button is enabled, so the Done key cannot skip whatever
                // keeps it disabled; the keyboard is hidden either way.
                if (fragmentObroLiaContactsButtonNext.isEnabled) {
                    onNextClickAction()
                }
            }
            true
        }
        fragmentObroLiaContactsLineInputEmail.setOnFocusChangeListener { _, isFocused ->
            if (isFocused.not()) {
                // An empty email is not validated, so leaving the field blank shows no error.
                if (fragmentObroLiaContactsLineInputEmail.editText.text.isNotEmpty()) {
                    viewModel.validateEmail(fragmentObroLiaContactsLineInputEmail.editText.text.toString())
                }
            }
        }
    }

    /**
     * Only the next button reacts to state; input text is driven by the bindWith streams set up in
     * setupInputs.
     */
    private fun renderState(state: ObroLiaContactsUiState) {
        with(binding) {
            fragmentObroLiaContactsButtonNext.render(
                state = state.nextButtonState,
                listener = onNextClickAction
            )
        }
    }


    /**
     * Each error event carries a message that is already resolved, and it is passed straight to
     * the matching input's error state.
     */
    private fun handleEvent(event: ObroLiaContactsUiEvent) {
        when (event) {
            is ObroLiaContactsUiEvent.PhoneError -> with(binding) { (fragmentObroLiaContactsLineInputPhone.changeErrorState(event.message)) }
            is ObroLiaContactsUiEvent.EmailError -> with(binding) {
                (fragmentObroLiaContactsLineInputEmail.changeErrorState(event.message))
            }
        }
    }

    companion object {
        fun create(): ObroLiaContactsFragment = ObroLiaContactsFragment()
    }
}
