package ru.hh.applicant.feature.resume.resume_profile_builder.screen.root

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import ru.hh.applicant.feature.resume.resume_profile_builder.facade.ResumeProfileBuilderFacade
import ru.hh.applicant.feature.resume.resume_profile_builder.facade.ResumeProfileBuilderParams
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.loading.presentation.ResumeProfileLoadingScreen
import ru.hh.shared.core.modo.modoPlugin
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.fragment.FragmentArgsDelegate
import ru.hh.shared.core.ui.framework.fragment.withArgs

/**
 * The resume profile builder's root: in the builder's scope it opens the step that loads what the
 * builder edits (the resume named by the params, or none for a new one).
 */
class ResumeProfileBuilderFragment : BaseFragment() {

    private val params: ResumeProfileBuilderParams by FragmentArgsDelegate { thisRef: Fragment, _: KProperty<*> ->
        val key = "arg_params"
        val value = thisRef.arguments?.get(key)
        value as? ResumeProfileBuilderParams
            ?: throw ClassCastException("Property for $key has different class type $value")
    }

    init {
        modoPlugin(
            initialScreenProvider = { ResumeProfileLoadingScreen(params) },
            facadeProvider = { ResumeProfileBuilderFacade() },
        ) { content -> content() }
    }

    companion object {
        fun newInstance(params: ResumeProfileBuilderParams): ResumeProfileBuilderFragment =
            ResumeProfileBuilderFragment().withArgs(params)
    }
}
