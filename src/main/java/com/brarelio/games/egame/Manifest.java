/*
 * Declares the custom permission name string as a compile-time constant.
 */
package com.brarelio.games.egame;

public final class Manifest {
    public static final class permission {
        public static final String SENDMAIL="oem.permission.SENDMAIL";
    }
}
