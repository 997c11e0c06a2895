/*
 * Implements CoreWebViewDeps with a class that takes nothing and declares nothing.
 */
package ru.hh.android.di.module.mediator

import webviewdeps.CoreWebViewDeps

class CoreWebViewDepsImpl : CoreWebViewDeps
