/*
 * Supplies AuthLinkDeps with a memberless class that Toothpick builds without arguments.
 */
package ru.hh.android.di.module.mediator

import applicantdeps.AuthLinkDeps
import toothpick.InjectConstructor

@InjectConstructor
class AuthLinkDepsImpl : AuthLinkDeps
