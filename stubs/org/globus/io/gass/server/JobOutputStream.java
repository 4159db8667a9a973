package org.globus.io.gass.server;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Globus GASS job output stream: hands the bytes written to it on to its
 * listener as a String, one char a byte (ISO-8859-1); close tells the listener.
 */
public class JobOutputStream extends OutputStream {
  private final JobOutputListener listener;

  public JobOutputStream(JobOutputListener listener) {
    this.listener = listener;
  }

  public void write(int b) {
    write(new byte[] {(byte) b}, 0, 1);
  }

  public void write(byte[] b, int off, int len) {
    listener.outputChanged(new String(b, off, len, StandardCharsets.ISO_8859_1));
  }

  public void close() {
    listener.outputClosed();
  }
}
