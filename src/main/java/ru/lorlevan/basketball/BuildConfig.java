package ru.lorlevan.basketball;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ru.lorlevan.basketball";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "19.0.5";
  public static final int VERSION_CODE = 46;
}
