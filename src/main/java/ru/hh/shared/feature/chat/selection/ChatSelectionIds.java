package ru.hh.shared.feature.chat.selection;

/**
 * Four non-final public static int ids, which form two consecutive pairs, A–B and C–D.
 */
public final class ChatSelectionIds {

  public static int chatSelectionIdA = 2131362195;
  public static int chatSelectionIdB = 2131362196;
  public static int chatSelectionIdC = 2131362860;
  public static int chatSelectionIdD = 2131362861;
}
