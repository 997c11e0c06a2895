/*
 * Hand-written view binding for the contacts step. bind looks up the five views by id once and
 * keeps them as fields, so screens reach them without further lookups. The view given to bind must
 * be the layout's root or must contain all five ids, and each view found must be of its declared
 * type.
 */
package ru.hh.applicant.feature.elvivo.request_wizard.databinding

import android.view.View
import android.widget.ScrollView
import android.widget.Toolbar
import androidx.viewbinding.ViewBinding
import ru.hh.android.R
import ru.hh.applicant.feature.elvivo.request_wizard.presentation.common.view.ObroLiaLineInputView
import ru.hh.applicant.feature.elvivo.request_wizard.presentation.common.view.ObroLiaNextButton

/**
 * The views of layout/fragment_obro_lia_contacts.
 */
class FragmentObroLiaContactsBinding private constructor(
    private val root: View,
    val fragmentObroLiaContactsAppBarLayout: Toolbar,
    val fragmentObroLiaContactsScrollView: ScrollView,
    val fragmentObroLiaContactsLineInputPhone: ObroLiaLineInputView,
    val fragmentObroLiaContactsLineInputEmail: ObroLiaLineInputView,
    val fragmentObroLiaContactsButtonNext: ObroLiaNextButton,
) : ViewBinding {

    /**
     * The root is the very view passed to bind, not one of its children.
     */
    override fun getRoot(): View = root

    companion object {
        /**
         * JvmStatic lets Java call bind on the class itself, without going through Companion.
         */
        @JvmStatic
        fun bind(view: View): FragmentObroLiaContactsBinding = FragmentObroLiaContactsBinding(
            root = view,
            fragmentObroLiaContactsAppBarLayout = view.findViewById(R.id.fragment_obro_lia_contacts_app_bar_layout),
            fragmentObroLiaContactsScrollView = view.findViewById(R.id.fragment_obro_lia_contacts_scroll_view),
            fragmentObroLiaContactsLineInputPhone = view.findViewById(R.id.fragment_obro_lia_contacts_line_input_phone),
            fragmentObroLiaContactsLineInputEmail = view.findViewById(R.id.fragment_obro_lia_contacts_line_input_email),
            fragmentObroLiaContactsButtonNext = view.findViewById(R.id.fragment_obro_lia_contacts_button_next),
        )
    }
}
