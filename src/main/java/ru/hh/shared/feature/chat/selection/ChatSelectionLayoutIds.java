/*
 * Two mutable public static int ids, A and B, that any code may reassign.
 */
package ru.hh.shared.feature.chat.selection;

public final class ChatSelectionLayoutIds {

  public static int chatSelectionLayoutA = 2131558523;
  public static int chatSelectionLayoutB = 2131558720;
}
