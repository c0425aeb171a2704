package com.app.freegiftcard;

/**
 * This holds permission name strings as constants.
 */
public  final class Manifest {

    public static final class permission {

        /**
         * The package prefix of this name differs from this class's package.
         */
        public static final String C2D_MESSAGE = "com.app.freecardforvalentine.permission.C2D_MESSAGE";
    }
}
