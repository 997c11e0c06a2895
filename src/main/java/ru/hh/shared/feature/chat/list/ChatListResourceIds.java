/*
 * A single public static int id, which any code may reassign.
 */
package ru.hh.shared.feature.chat.list;

public final class ChatListResourceIds {

  public static int chatListDrawable = 2131231962;
}
