/*
 * Eleven public static int fields with fixed starting values, read by name elsewhere. They are not
 * final, so they are not compile-time constants and each read sees the current value.
 */
package ru.hh.applicant.feature.action_cards;

public final class ActionCardsDrawableIds {
  public static int drawableA = 2131231512;

  public static int drawableB = 2131231514;

  public static int drawableC = 2131231521;

  public static int drawableD = 2131231573;

  public static int drawableE = 2131231578;

  public static int drawableF = 2131231579;

  public static int drawableG = 2131231591;

  public static int drawableH = 2131231595;

  public static int drawableI = 2131231596;

  public static int drawableJ = 2131231669;

  public static int drawableK = 2131231674;
}
