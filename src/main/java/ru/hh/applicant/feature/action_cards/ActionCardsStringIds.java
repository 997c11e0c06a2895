/*
 * Four public static int fields with consecutive starting values. They are not final, so they are
 * never inlined as constants.
 */
package ru.hh.applicant.feature.action_cards;

public final class ActionCardsStringIds {
  public static int stringA = 2131755008;

  public static int stringB = 2131755009;

  public static int stringC = 2131755010;

  public static int stringD = 2131755011;
}
