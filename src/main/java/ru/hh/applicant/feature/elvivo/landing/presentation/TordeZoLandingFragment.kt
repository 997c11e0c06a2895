/*
 * Hosts a landing in a fragment. The service id from the arguments names a child scope of the
 * services' scope, where the landing module is installed and the view model is taken. Between
 * onStart and onStop the view model stays attached, its UI states are rendered and its single
 * events are toasted. onDestroy clears the view model and closes the scope unless the activity is
 * only changing configuration.
 */
package ru.hh.applicant.feature.elvivo.landing.presentation

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import com.bumptech.glide.Glide
import io.reactivex.disposables.CompositeDisposable
import landing.di.TordeZoLandingModule
import landingui.TordeZoLandingUiState
import ru.hh.android.R
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.feature.elvivo.landing.presentation.model.TordeZoLandingParams
import ru.hh.applicant.feature.elvivo.list.di.TordeZoFacade
import ru.hh.shared.core.ui.cells_framework.delegationadapter.DelegationAdapter
import toothpick.Scope
import toothpick.Toothpick

/**
 * A paid service's landing: the promo's title, text and picture over the packages on sale, the "how it works"
 * block and the FAQ row; placeholders while it loads, the error with its retry when it fails. The screen has its
 * own scope under the services' scope, with the landing's module for its params.
 */
internal class TordeZoLandingFragment : Fragment(R.layout.fragment_applicant_service_landing) {

    private val params by lazy {
        // Reads back the enum name that newInstance stored. A missing argument throws
        // NullPointerException, and an unknown name throws IllegalArgumentException from valueOf.
        TordeZoLandingParams(ApplicantServiceId.valueOf(requireArguments().getString(ARG_SERVICE_ID)!!))
    }
    /**
     * The name holds the service id, so landings of different services get separate scopes, while
     * the same service reopens the same one.
     */
    private val scopeName by lazy { "TordeZoLandingScope:${params.serviceId}" }
    private val scope: Scope by lazy {
        // openScopes opens the services' scope and this child under it, then returns the child.
        // The lazy block runs once per fragment instance.
        Toothpick.openScopes(TordeZoFacade().getScope().name, scopeName).also { scope ->
            scope.installModules(TordeZoLandingModule(params))
        }
    }
    private val viewModel: TordeZoLandingViewModel by lazy { scope.getInstance(TordeZoLandingViewModel::class.java) }
    private val adapter = DelegationAdapter<BaseCell>()
    /**
     * Emptied with clear, not dispose, so the same container can take the subscriptions of the
     * next onStart.
     */
    private val disposables = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.applicant_service_landing_recycler).also {
            it.layoutManager = LinearLayoutManager(view.context)
            it.adapter = adapter
        }
    }

    override fun onStart() {
        super.onStart()
        // Attach comes before the subscriptions here, and onStop undoes them in reverse order.
        viewModel.attach()
        disposables.addAll(
            viewModel.uiStateObservable.subscribe(::render),
            viewModel.singleEventsObservable.subscribe { Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show() },
        )
    }

    override fun onStop() {
        disposables.clear()
        viewModel.detach()
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // With no activity the check is still true, so cleanup runs. On a rotation, neither the
        // view model is cleared nor the scope closed.
        if (activity?.isChangingConfigurations != true) {
            viewModel.clear()
            Toothpick.closeScope(scopeName)
        }
    }

    private fun render(state: TordeZoLandingUiState) {
        val view = view ?: return
        // Only Data carries a header, so Loading and Error hide the header block and set its texts
        // to null.
        val header = (state as? TordeZoLandingUiState.Data)?.header
        view.findViewById<View>(R.id.applicant_service_landing_header).isVisible = header != null
        view.findViewById<TextView>(R.id.applicant_service_landing_title).text = header?.title
        view.findViewById<TextView>(R.id.applicant_service_landing_description).text = header?.description
        view.findViewById<ImageView>(R.id.applicant_service_landing_image).also { image ->
            image.isVisible = header?.imageUrl != null
            header?.imageUrl?.let { Glide.with(image).load(it).into(image) }
        }
        // Loading shows its placeholder items and Data its cells. Error shows an empty list, so no
        // old cells stay under the error.
        adapter.submitList(
            when (state) {
                is TordeZoLandingUiState.Loading -> state.items
                is TordeZoLandingUiState.Data -> state.items
                is TordeZoLandingUiState.Error -> emptyList()
            }
        )
        val error = (state as? TordeZoLandingUiState.Error)?.error
        view.findViewById<View>(R.id.applicant_service_landing_error).isVisible = error != null
        // The texts and the retry listener are set only while the error shows; a hidden block
        // keeps its previous ones.
        if (error != null) {
            view.findViewById<TextView>(R.id.applicant_service_landing_error_title).text = error.title
            view.findViewById<TextView>(R.id.applicant_service_landing_error_message).text = error.message
            view.findViewById<Button>(R.id.applicant_service_landing_error_action).apply {
                text = error.actionTitle
                setOnClickListener { error.action() }
            }
        }
    }

    companion object {
        private const val ARG_SERVICE_ID = "service_id"

        fun newInstance(params: TordeZoLandingParams): TordeZoLandingFragment =
            TordeZoLandingFragment().apply { arguments = bundleOf(ARG_SERVICE_ID to params.serviceId.name) }
    }
}
