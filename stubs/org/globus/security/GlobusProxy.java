package org.globus.security;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Plain sign-in stand-in for the Globus grid proxy: load reads the proxy file and fails when it is
 * missing; toString shows its first line, the subject. No credential is checked.
 */
public class GlobusProxy {
  private final String subject;

  private GlobusProxy(String subject) {
    this.subject = subject;
  }

  /**
   * certDir names the trusted certificates' directory, which the stand-in does not read.
   */
  public static GlobusProxy load(String file, String certDir) throws IOException {
    BufferedReader reader = new BufferedReader(new FileReader(file));
    try {
      String subject = reader.readLine();
      if (subject == null) throw new IOException("empty proxy file " + file);
      return new GlobusProxy(subject);
    }
    finally {
      reader.close();
    }
  }

  public String toString() {
    return subject;
  }
}
