package co.galrilor.android.plugin.lottery;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "co.galrilor.android.plugin.lottery";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 215;
  public static final String VERSION_NAME = "2.1.5";
  public static final boolean isPlugin = true;
  public static final String QSYEAR_local = "2020007";
  public static final String WUXING_local = "06,07,20,21,28,29,36,37;02,03,10,11,18,19,32,33,40,41,48,49;08,09,16,17,24,25,38,39,46,47;04,05,12,13,26,27,34,35,42,43;01,14,15,22,23,30,31,44,45";
}
