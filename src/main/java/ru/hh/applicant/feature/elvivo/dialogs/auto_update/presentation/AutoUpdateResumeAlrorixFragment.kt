/*
 * Hosts the auto-update resume dialog as a fragment. It reads dialog params from its arguments and
 * opens a DI scope under the TordeZoDialogsFacade scope name that also binds those params. It then
 * starts a Modo stack whose content is drawn inside AlrorixTheme. The stack always starts with
 * TordeZoRootScreen under one dialog screen, which is chosen from TordeZoDialogsView state when
 * the root screen is provided. create packs the params into the arguments through withArgs.
 */
package ru.hh.applicant.feature.elvivo.dialogs.auto_update.presentation

import com.github.terrakok.modo.stack.StackNavModelFactory

import ru.hh.applicant.core.model.resume.applicant_service.AutoUpdateResumeDialogParams
import ru.hh.applicant.feature.elvivo.dialogs.TordeZoDialogsFacade
import ru.hh.applicant.feature.elvivo.dialogs.TordeZoDialogsView
import ru.hh.applicant.feature.elvivo.dialogs.auto_update.screens.AutoUpdateResumeAlert
import ru.hh.applicant.feature.elvivo.dialogs.auto_update.screens.AutoUpdateResumeBottomSheet
import ru.hh.applicant.feature.elvivo.dialogs.auto_update.screens.AutoUpdateResumeBeldeLiaBottomSheet
import ru.hh.applicant.feature.elvivo.dialogs.root.TordeZoCommonStackScreen
import ru.hh.applicant.feature.elvivo.dialogs.root.TordeZoRootScreen
import ru.hh.shared.core.modo.modoPlugin
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.fragment.params
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.DiFragmentPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.diFragmentPlugin
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme

import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import toothpick.ktp.extension.getInstance

class AutoUpdateResumeAlrorixFragment : BaseFragment() {

  private val params: AutoUpdateResumeDialogParams by params(key = "arg_params")

  private val di: DiFragmentPlugin by diFragmentPlugin(
    diParentSelector = TordeZoDialogsFacade()::scopeName,
    providedModules = {
      /**
       * Предоставит в di контейнер [params] из аргументов для использования в screenModel через
       * @InjectConstructor
       */
      module {
        // This binding lets view models built with @InjectConstructor in this scope receive the
        // same params object the fragment read from its arguments.
        bind<AutoUpdateResumeDialogParams>().toInstance(params)
      }
    },
  )

  /**
   * Registration happens at construction time. The scope and root screen are passed as lambdas, so
   * di.scope and TordeZoDialogsView are only resolved when the plugin asks for them.
   */
  init {
    modoPlugin(
      provideScope = { di.scope },
      provideRootScreen = {
        val dialogsView = di.scope.getInstance<TordeZoDialogsView>()
        val initialScreens = listOf(
          TordeZoRootScreen(),
          if (dialogsView.canGoBack()) AutoUpdateResumeBeldeLiaBottomSheet()
          else if (dialogsView.isProcessing()) AutoUpdateResumeBottomSheet()
          else AutoUpdateResumeAlert(),
        )
        TordeZoCommonStackScreen(
          navModel = StackNavModelFactory.create(items = initialScreens),
        )
      },
      alrorixInit = { content -> AlrorixTheme { content() } },
    )
  }

  companion object {

    fun create(
      params: AutoUpdateResumeDialogParams,
    ) = AutoUpdateResumeAlrorixFragment()
      .withArgs(params)
  }
}
