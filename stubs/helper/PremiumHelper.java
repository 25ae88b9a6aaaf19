// Stand-in for PremiumHelper, outside code that can't be had here: only the configuration that the
// app sets at start and the exit ad reads.
package helper;

public final class PremiumHelper
{
  private static final PremiumHelper instance = new PremiumHelper();

  public final Configuration configuration = new Configuration();

  public static PremiumHelper getInstance() {
    return instance;
  }

  public static final class Configuration
  {
    public final AppConfig appConfig = new AppConfig();
  }

  public static final class AppConfig
  {
    // The app's main activity, the one that hosts the exit ad.
    public Class<?> mainActivityClass;
  }
}
