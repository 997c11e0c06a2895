/*
 * An empty class that Toothpick builds with no arguments as the WhatsNewDialogDeps implementation.
 */
package ru.hh.android._mediator.whats_new

import ru.hh.shared.feature.dialog.whats_new.facade.WhatsNewDialogDeps
import toothpick.InjectConstructor

@InjectConstructor
class WhatsNewDialogDepsImpl : WhatsNewDialogDeps
