package com.renvalix.bizkaimove;

public final class BuildConfig {

	public static final int VERSION_CODE = 83;
	public static final String BUILD_TYPE = "release";
	public static final String APPLICATION_ID = "com.renvalix.bizkaimove";
	public static final String VERSION_NAME = "2.7";
	public static final boolean DEBUG = false;
	public static final String MAPS_API_KEY = "YOUR_MAPS_API_KEY";

}
