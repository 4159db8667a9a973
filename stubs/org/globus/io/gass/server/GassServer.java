package org.globus.io.gass.server;

import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.globus.security.GlobusProxy;

/**
 * Stand-in for the Globus GASS server, in process with no socket: output sent to
 * URL/dev/stdout-N goes to the stream registered as out-N.
 */
public class GassServer {
  private static final Map<String, GassServer> servers = new ConcurrentHashMap<String, GassServer>();
  private final Map<String, JobOutputStream> streams = new ConcurrentHashMap<String, JobOutputStream>();
  private final String url;

  public GassServer(GlobusProxy proxy, int port) throws java.io.IOException {
    url = "https://" + InetAddress.getLocalHost().getHostName() + ":" + port;
    servers.put(url, this);
  }

  public String getURL() {
    return url;
  }

  public void registerJobOutputStream(String id, JobOutputStream stream) {
    streams.put(id, stream);
  }

  public void unregisterJobOutputStream(String id, JobOutputStream stream) {
    streams.remove(id, stream);
  }

  /**
   * The stream registered for a URL of the form URL/dev/stdout-N, or null.
   */
  public static JobOutputStream lookup(String stdoutUrl) {
    int dev = stdoutUrl.indexOf("/dev/stdout-");
    GassServer server = dev < 0 ? null : servers.get(stdoutUrl.substring(0, dev));
    return server == null ? null : server.streams.get("out-" + stdoutUrl.substring(dev + 12));
  }
}
