/*
 * Three public static int fields; none is final, so any code may reassign them at run time.
 */
package ru.hh.shared.core.network_certificate_warning;

/**
 * Идентификаторы строковых ресурсов модуля network_certificate_warning.
 */
public final class NetworkCertificateWarningResourceIds {

  public static int certificateWarningTextA = 2131886551;
  public static int certificateWarningTextB = 2131886552;
  public static int certificateWarningTextC = 2131886553;
}
