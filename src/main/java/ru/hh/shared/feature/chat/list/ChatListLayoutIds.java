/*
 * Four public static int ids. None is final, so readers always get the currently assigned value.
 */
package ru.hh.shared.feature.chat.list;

public final class ChatListLayoutIds {

  public static int chatListLayoutA = 2131558713;
  public static int chatListLayoutB = 2131558714;
  public static int chatListLayoutC = 2131558715;
  public static int chatListLayoutD = 2131558717;
}
