/*
 * Declares a single constant permission name string, grouped inside the nested PushPermission
 * class.
 */
package com.obronia.cashload.navigation;

public final class PushConfig {
  public static final class PushPermission {
    public static final String PUSH_PERMISSION = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.examplecorp.cashloan.zxcx";
  }
}
