package com.telvelia.vortex;

public final class BuildConfig {
    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.telvelia.vortex";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "vortexProduction";

    public static final int VERSION_CODE = 86;

    public static final String VERSION_NAME = "1.39.0";

    public static final String MAPS_API_KEY = "YOUR_MAPS_API_KEY";

    public static final String FLAVOR_backend = "production";

    public static final String FLAVOR_frontend = "vortex";
}
