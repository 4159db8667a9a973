package unnamed;

import java.io.IOException;

/**
 * Stand-in for the outside BrowserLauncher utility: opens a URL in the system's browser with
 * xdg-open.
 */
public class BrowserLauncher {

  public static void openURL(String url) throws IOException {
    Runtime.getRuntime().exec(new String[] {"xdg-open", url});
  }
}
