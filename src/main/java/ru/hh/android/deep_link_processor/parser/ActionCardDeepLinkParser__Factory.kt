/*
 * Lets Toothpick build ActionCardDeepLinkParser. Every scope and singleton check answers false, so
 * each request makes a new parser in the asking scope. No instance is cached or released.
 */
package ru.hh.android.deep_link_processor.parser

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class ActionCardDeepLinkParser__Factory : Factory<ru.hh.android.deep_link_processor.parser.ActionCardDeepLinkParser> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  /**
   * The constructor takes no arguments, so nothing is read from the scope.
   */
  override fun createInstance(scope: Scope): ru.hh.android.deep_link_processor.parser.ActionCardDeepLinkParser {
    return ru.hh.android.deep_link_processor.parser.ActionCardDeepLinkParser()
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
