/*
 * Seventeen non-final public static int ids, lettered A through Q. Values ascend but skip numbers
 * after F and after I, so the fields cannot be treated as one contiguous range.
 */
package ru.hh.shared.feature.chat.list;

public final class ChatListViewIds {

  public static int chatListViewIdA = 2131362835;
  public static int chatListViewIdB = 2131362836;
  public static int chatListViewIdC = 2131362837;
  public static int chatListViewIdD = 2131362838;
  public static int chatListViewIdE = 2131362839;
  public static int chatListViewIdF = 2131362840;
  public static int chatListViewIdG = 2131362846;
  public static int chatListViewIdH = 2131362847;
  public static int chatListViewIdI = 2131362848;
  public static int chatListViewIdJ = 2131362850;
  public static int chatListViewIdK = 2131362851;
  public static int chatListViewIdL = 2131362852;
  public static int chatListViewIdM = 2131362853;
  public static int chatListViewIdN = 2131362854;
  public static int chatListViewIdO = 2131362855;
  public static int chatListViewIdP = 2131362856;
  public static int chatListViewIdQ = 2131362857;
}
