/*
 * Two public static int fields, left non-final so that any code may reassign them.
 */
package ru.hh.shared.core.ui.alrorix_suggestions.suggest;

public final class SuggestResourceIds {

  public static int suggestStringA = 2131889382;
  public static int suggestStringB = 2131889383;
}
