package tordara

import ru.hh.android._mediator.beta.TordaRaDepsImpl
import ru.hh.shared.feature.dialog.beta.di.TordaRaDeps
import toothpick.config.Module
import toothpick.ktp.binding.CanBeNamed

fun Module.bindTordaRa() {
  // Injecting TordaRaDeps yields an instance of TordaRaDepsImpl from this module.
  CanBeNamed(bind(TordaRaDeps::class.java)).delegate.to(TordaRaDepsImpl::class.java)
}
