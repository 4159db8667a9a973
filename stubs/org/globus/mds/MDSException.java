package org.globus.mds;

/**
 * Stand-in for Globus MDS's exception: every failure of MDS, with the reason in getLdapMessage.
 */
public class MDSException extends Exception {
  private final String ldapMessage;

  public MDSException(String ldapMessage) {
    super(ldapMessage);
    this.ldapMessage = ldapMessage;
  }

  public String getLdapMessage() {
    return ldapMessage;
  }
}
