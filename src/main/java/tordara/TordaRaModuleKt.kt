package tordara

import ru.hh.android._mediator.beta.TordaRaDepsImpl
import ru.hh.shared.feature.dialog.beta.di.TordaRaDeps
import toothpick.config.Module

fun Module.bindTordaRa() {
  // Injecting TordaRaDeps yields an instance of TordaRaDepsImpl from this module.
  bind(TordaRaDeps::class.java).to(TordaRaDepsImpl::class.java)
}
