package nws.api;

/**
 * Stand-in for the NWS name server's types: only the attribute of a registration.
 */
public class NwsNameServer {

  public static class Attribute {
    final String name;
    final String value;

    public Attribute(String name, String value) {
      this.name = name;
      this.value = value;
    }
  }
}
