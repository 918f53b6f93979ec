package uni.UNICCCB778;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "uni.UNICCCB778";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 358;
  public static final String VERSION_NAME = "3.5.8";
  public static final String OAK = "YOUR_OAK_KEY";
}
