/*
 * Call connect before search, which otherwise throws. Each NamingException from connect, search or
 * disconnect is wrapped in an MDSException that carries the JNDI message, and disconnect does
 * nothing when there is no context.
 */
package org.globus.mds;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

/**
 * Stand-in for the Globus MDS client: LDAP through JNDI to ldap://HOST:PORT. search returns the
 * entries' attributes keyed by entry DN, or null when nothing matches.
 */
public class MDS {
  private final String url;
  private InitialDirContext context;

  public MDS(String host, String port) {
    url = "ldap://" + host + ":" + port;
  }

  public void connect() throws MDSException {
    Hashtable<String, String> env = new Hashtable<String, String>();
    env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
    env.put(Context.PROVIDER_URL, url);
    env.put("com.sun.jndi.ldap.connect.timeout", "5000");
    try {
      context = new InitialDirContext(env);
    }
    catch (NamingException e) {
      throw new MDSException("cannot connect to " + url + ": " + e.getMessage());
    }
  }

  public Hashtable search(String base, String filter, int scope) throws MDSException {
    if (context == null) throw new MDSException("not connected to " + url);
    Hashtable<String, Object> result = new Hashtable<String, Object>();
    try {
      NamingEnumeration<SearchResult> entries = context.search(base, filter, new SearchControls(scope, 0, 0, null, false, false));
      while (entries.hasMore()) {
        SearchResult entry = entries.next();
        result.put(entry.getNameInNamespace(), entry.getAttributes());
      }
    }
    catch (NamingException e) {
      throw new MDSException("search " + filter + " under " + base + " failed: " + e.getMessage());
    }
    return result.isEmpty() ? null : result;
  }

  public void disconnect() throws MDSException {
    try {
      if (context != null) context.close();
      context = null;
    }
    catch (NamingException e) {
      throw new MDSException(e.getMessage());
    }
  }
}
