/*
 * Holds one permission name string as a compile-time constant for other code.
 */
package com.dalraro.chuxing.passenger;

public final class Manifest {
    public static final class permission {
      public static final String JPUSH_MESSAGE="com.dalraro.chuxing.passenger.permission.JPUSH_MESSAGE";
    } // permission
} // manifeest
