/*
 * Shows the experience editing section of the resume builder as a recycler list whose content
 * comes from a Moxy presenter. The presenter is obtained from the fragment's scope, which the
 * modules property configures with an ExperienceSectionModule built from the params read out of
 * the fragment arguments. The presenter sends ready-made adapter items through showItems, which
 * diffs them against the current list. Taps on date buttons and on suggestion elements are cast to
 * their model types and sent back to the presenter. Data therefore flows from the presenter into
 * the list, and user events flow back the other way.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.experience.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import di.ExperienceSectionModule
import diff.ExperienceSectionDiffCallback
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.hh.applicant.core.model.resume.experience.ExperienceItem
import ru.hh.applicant.feature.resume.profile_builder.R
import ru.hh.applicant.feature.resume.profile_builder.base.adapter.ElementSuggestAdapterDelegate
import ru.hh.applicant.feature.resume.profile_builder.base.view.ResumeBuilderSizes
import ru.hh.applicant.feature.resume.profile_builder.databinding.FragmentExperienceSectionBinding
import ru.hh.applicant.feature.resume.profile_builder.edit_section.base.view.SectionEditFragment
import ru.hh.applicant.feature.resume.profile_builder.edit_section.experience.ExperienceSectionContract
import ru.hh.applicant.feature.resume.profile_builder.edit_section.experience.ExperienceSectionParams
import ru.hh.applicant.feature.resume.profile_builder.edit_section.experience.model.DateComponentData
import ru.hh.applicant.feature.resume.profile_builder.edit_section.experience.model.ExperienceAction
import ru.hh.applicant.feature.resume.profile_builder.edit_section.experience.presenter.ExperienceSectionPresenter
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.cells_framework.delegationadapter.DelegationAdapter
import ru.hh.shared.core.ui.cells_framework.plugin.adapter
import ru.hh.shared.core.ui.design_system.legacy.adapter.delegate.ComponentEventAdapterDelegate
import ru.hh.shared.core.ui.design_system.legacy.adapter.delegate.DelegateStyle
import ru.hh.shared.core.ui.design_system.legacy.adapter.delegate.SpaceAdapterDelegate
import ru.hh.shared.core.ui.design_system.legacy.adapter.delegate.SpacingAdapterDelegate
import ru.hh.shared.core.ui.design_system.legacy.adapter.delegate.StubAdapterDelegate
import ru.hh.shared.core.ui.design_system.organisms.banner.delegate.BannerAdapterDelegate
import ru.hh.shared.core.ui.framework.fragment.args
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.core.ui.framework.fragment_plugin.common.viewbinding.viewBinding
import ru.hh.shared.core.utils.android.getColorFromAttr
import toothpick.config.Module

internal class ExperienceSectionFragment : SectionEditFragment(), ExperienceSectionView, ExperienceSectionContract {

    private val binding by viewBinding(FragmentExperienceSectionBinding::bind, false)

    companion object {
        // Stores params under "experience_params", the same key the params delegate reads. If one
        // key changes without the other, params silently falls back to its default.
        fun newInstance(params: ExperienceSectionParams): ExperienceSectionFragment =
            ExperienceSectionFragment().withArgs { putParcelable("experience_params", params) }
    }

    /**
     * Each read builds a new module from the current params, so it picks up whatever the arguments
     * hold at that moment.
     */
    override val modules: Array<Module>
        get() = arrayOf(ExperienceSectionModule(params))

    /**
     * If the arguments lack the key, the default is an empty ExperienceItem with the flag set to
     * false.
     */
    private var params: ExperienceSectionParams by args(
        "experience_params",
        ExperienceSectionParams(ExperienceItem.empty(), false)
    )

    @InjectPresenter
    lateinit var presenter: ExperienceSectionPresenter

    /**
     * Resolving the presenter from the scope rather than constructing it means its dependencies,
     * including the params, come from the modules above.
     */
    @ProvidePresenter
    fun providePresenter(): ExperienceSectionPresenter = getScope().getInstance(ExperienceSectionPresenter::class.java)

    /**
     * Setting the item animator to null turns off change animations when the diffed list is
     * applied.
     */
    private val delegationAdapter: DelegationAdapter<AdapterItem> by adapter(
        factory = { initAdapter() },
        recyclerView = { binding.fragmentExperienceSectionRecyclerDate },
        recyclerViewConfig = { it.itemAnimator = null }
    )

    /**
     * The layout inflated here must match FragmentExperienceSectionBinding, because the binding is
     * attached later with bind.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_experience_section, container, false)
    }

    /**
     * Every item type the presenter emits needs a matching delegate here. The date click event
     * must be a DateComponentData, or the cast throws ClassCastException.
     */
    private fun initAdapter(): DelegationAdapter<AdapterItem> = DelegationAdapter<AdapterItem>().addDelegates(
        ComponentEventAdapterDelegate(isClickable = true) { _, event ->
            presenter.onDateSelectionButtonClicked(event.clickEvent as DateComponentData)
        },
        SpacingAdapterDelegate(),
        ElementSuggestAdapterDelegate {
            // Any suggestion payload that is not an ExperienceAction makes this cast throw.
            presenter.onElementSuggestClicked(it as ExperienceAction)
        },
        SpaceAdapterDelegate(),
        StubAdapterDelegate(),
        DelegateStyle(
            backgroundColor = getContext()?.getColorFromAttr(R.attr.uiKitColorBackgroundSurface),
            horizontalPadding = ResumeBuilderSizes.horizontalPadding
        ),
        BannerAdapterDelegate()
    )

    /**
     * ExperienceSectionDiffCallback compares the old and new lists, so only the changed rows are
     * rebound.
     */
    override fun showItems(items: List<AdapterItem>) {
        delegationAdapter.submitItems(items) { oldList, newList ->
            ExperienceSectionDiffCallback(oldList, newList)
        }
    }
}
