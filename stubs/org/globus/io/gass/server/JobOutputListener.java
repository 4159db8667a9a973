package org.globus.io.gass.server;

/**
 * Stand-in for the Globus GASS listener of a job's output.
 */
public interface JobOutputListener {
  void outputChanged(String output);

  void outputClosed();
}
