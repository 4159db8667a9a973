package mds;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

/**
 * Stand-in for the grid's MDS server: serves an LDIF file over LDAP with UnboundID's in-memory
 * directory server, schema checking off. Arguments: [LDIF file] [port], by default
 * stubs/mds/grid.ldif and 2118.
 */
public class MdsServer {

  public static InMemoryDirectoryServer start(String ldif, int port) throws Exception {
    InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("o=Grid");
    config.setSchema(null);
    config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("mds", port));
    InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
    server.importFromLDIF(true, ldif);
    server.startListening();
    return server;
  }

  public static void main(String[] args) throws Exception {
    String ldif = args.length > 0 ? args[0] : "stubs/mds/grid.ldif";
    int port = args.length > 1 ? Integer.parseInt(args[1]) : 2118;
    start(ldif, port);
    System.out.println("MDS serving " + ldif + " on port " + port);
  }
}
