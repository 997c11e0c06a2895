/*
 * Two public static int ids, neither final, so any code may reassign them.
 */
package ru.hh.shared.feature.chat.selection;

public final class ChatSelectionStringIds {

  public static int chatSelectionStringA = 2131887536;
  public static int chatSelectionStringB = 2131887537;
}
