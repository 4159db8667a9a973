package nws.api;

/**
 * Plain stand-in for an NWS sensor host: remembers and prints the activity it is asked to start,
 * with its members and period, and ends it on halt. It measures nothing; the measurements come
 * from the memory that stubs/nws_extract reads.
 */
public class NwsSensor {
  private final String host;
  private final int port;
  private String activity;

  public NwsSensor(String host, int port) {
    this.host = host;
    this.port = port;
  }

  public void startActivity(String name, String control, String skill, NwsNameServer.Attribute[] attributes) {
    StringBuilder text = new StringBuilder(name + " (" + control + ", " + skill + ")");
    for (NwsNameServer.Attribute attribute : attributes)
      text.append(' ').append(attribute.name).append('=').append(attribute.value);
    activity = name;
    System.out.println("NWS sensor " + host + ":" + port + " started activity " + text);
  }

  public void haltActivity(String name) {
    if (!name.equals(activity)) throw new IllegalStateException("no activity " + name + " on " + host);
    activity = null;
    System.out.println("NWS sensor " + host + ":" + port + " halted activity " + name);
  }
}
