/*
 * Hosts a service's FAQ as a view-based fragment fed by a view model. The service id travels in
 * the fragment arguments as the enum constant's name. The params, the scope and the view model are
 * each built on first use. Between onStart and onStop, the fragment attaches the view model and
 * renders its UI states and one-off events. onDestroy releases the view model and its scope,
 * except across a configuration change.
 */
package ru.hh.applicant.feature.elvivo.faq.presentation

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import faqmodel.FaqEvent
import faqmodel.FaqUiState
import io.reactivex.disposables.CompositeDisposable
import ru.hh.android.R
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.feature.elvivo.faq.presentation.model.TordeZoFAQParams
import ru.hh.applicant.feature.elvivo.list.di.TordeZoFacade
import ru.hh.shared.core.ui.cells_framework.delegationadapter.DelegationAdapter
import toothpick.Scope
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * A paid service's FAQ: its picture and how it works in numbered steps, then its questions, whose answer a tap
 * opens; placeholders while it loads, and the error with its retry when it fails. The screen has its own scope
 * under the services' scope, which holds the service's params and the view model, kept over a rotation.
 */
internal class TordeZoFAQFragment : Fragment(R.layout.fragment_applicant_service_faq) {

    private val params by lazy {
        // A missing argument fails on !!, and a name that is not an ApplicantServiceId constant
        // makes valueOf throw.
        TordeZoFAQParams(ApplicantServiceId.valueOf(requireArguments().getString(ARG_SERVICE_ID)!!))
    }
    /**
     * The name depends on the service, for example "TordeZoFAQScope:RESUME_AUDIT". Each service's
     * FAQ therefore has its own scope, and a recreated fragment for the same service gets the same
     * name.
     */
    private val scopeName by lazy { "TordeZoFAQScope:${params.serviceId}" }
    private val scope: Scope by lazy {
        // openScopes returns the scope if it is already open; otherwise it opens it as a child of
        // the services' scope, so unresolved bindings fall back to that parent.
        Toothpick.openScopes(TordeZoFacade().getScope().name, scopeName).also { scope ->
            scope.installModules(
                module {
                    bind<TordeZoFAQParams>().toInstance(params)
                    // singleton() makes this scope hand out one view model, and that one instance
                    // outlives a rotation while the scope stays open.
                    bind<TordeZoFAQViewModel>().singleton()
                }
            )
        }
    }
    private val viewModel: TordeZoFAQViewModel by lazy { scope.getInstance(TordeZoFAQViewModel::class.java) }
    private val adapter = DelegationAdapter<BaseCell>()
    private val disposables = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.applicant_service_faq_recycler).also {
            it.layoutManager = LinearLayoutManager(view.context)
            it.adapter = adapter
        }
    }

    override fun onStart() {
        super.onStart()
        // Attaching comes before subscribing, and onStop undoes the two in reverse order:
        // subscriptions are dropped first, then detach.
        viewModel.attach()
        disposables.addAll(
            viewModel.uiStateObservable.subscribe(::render),
            viewModel.singleEventsObservable.subscribe(::onEvent),
        )
    }

    override fun onStop() {
        // clear(), not dispose(), so the same container accepts new subscriptions on the next
        // onStart.
        disposables.clear()
        viewModel.detach()
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null activity counts as not changing configuration, so the view model is cleared and
        // the scope closed. During a rotation both are kept for the next fragment.
        if (activity?.isChangingConfigurations != true) {
            viewModel.clear()
            Toothpick.closeScope(scopeName)
        }
    }

    private fun render(state: FaqUiState) {
        // States that arrive while the fragment has no view are dropped.
        val view = view ?: return
        val title = view.findViewById<TextView>(R.id.applicant_service_faq_title)
        title.text = (state as? FaqUiState.Loaded)?.title
        title.isVisible = state is FaqUiState.Loaded
        // Skeleton placeholders and loaded rows share the one adapter. An error empties the list,
        // so only the error block shows.
        adapter.submitList(
            when (state) {
                is FaqUiState.Skeleton -> state.items
                is FaqUiState.Loaded -> state.items
                is FaqUiState.Error -> emptyList()
            }
        )
        val error = (state as? FaqUiState.Error)?.error
        view.findViewById<View>(R.id.applicant_service_faq_error).isVisible = error != null
        if (error != null) {
            view.findViewById<TextView>(R.id.applicant_service_faq_error_title).text = error.title
            view.findViewById<TextView>(R.id.applicant_service_faq_error_message).text = error.message
            view.findViewById<Button>(R.id.applicant_service_faq_error_action).apply {
                text = error.actionTitle
                // The button runs whatever action the error carries.
                setOnClickListener { error.action() }
            }
        }
    }

    private fun onEvent(event: FaqEvent) {
        // An answer opens in a plain dialog whose single OK button only dismisses it. An error
        // event shows as a long toast.
        when (event) {
            is FaqEvent.OpenQuestion -> AlertDialog.Builder(requireContext())
                .setTitle(event.item.question)
                .setMessage(event.item.answer)
                .setPositiveButton(android.R.string.ok, null)
                .show()
            is FaqEvent.ShowError -> Toast.makeText(requireContext(), event.message, Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        private const val ARG_SERVICE_ID = "service_id"

        /**
         * Only the enum constant's name is stored, and the params field rebuilds the id from it
         * with valueOf.
         */
        fun newInstance(params: TordeZoFAQParams): TordeZoFAQFragment =
            TordeZoFAQFragment().apply { arguments = bundleOf(ARG_SERVICE_ID to params.serviceId.name) }
    }
}
