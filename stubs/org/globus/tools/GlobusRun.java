/*
 * main reads its last argument as RSL, moving pos through it with next and expect, and turns each
 * request into a map from the lower-cased attribute to its list of values. It then starts one
 * thread per job and waits for all of them. A parse error prints a message and starts no job.
 * runJob looks up the GASS stream again for each chunk read, so output that arrives before the
 * stream is registered is dropped. A job whose executable cannot start prints FAILED.
 */
package org.globus.tools;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.globus.io.gass.server.GassServer;

/**
 * Stand-in for globusrun and the gatekeepers it reaches: parses the RSL, a single request
 * &(...)(...) or a multirequest +(&...)(&...), and runs every sub-request's executable with its
 * arguments on this machine at once. Each job's standard output goes to the GASS stream of its
 * stdout URL as it comes, and the stream is closed at the end. Prints each job's contact and end
 * state; never exits the JVM.
 */
public class GlobusRun {
  private final String rsl;
  private int pos;

  private GlobusRun(String rsl) {
    this.rsl = rsl;
  }

  public static void main(String[] args) {
    List<Map<String, List<String>>> jobs;
    try {
      jobs = new GlobusRun(args[args.length - 1]).requests();
    }
    catch (RuntimeException e) {
      System.out.println("globusrun: bad RSL: " + e.getMessage());
      return;
    }
    List<Thread> threads = new ArrayList<Thread>();
    for (final Map<String, List<String>> job : jobs) {
      Thread thread = new Thread() {
        public void run() {
          runJob(job);
        }
      };
      thread.start();
      threads.add(thread);
    }
    for (Thread thread : threads) {
      try {
        thread.join();
      }
      catch (InterruptedException e) {
        return;
      }
    }
  }

  private static void runJob(Map<String, List<String>> job) {
    List<String> command = new ArrayList<String>(job.get("executable"));
    if (job.containsKey("arguments")) command.addAll(job.get("arguments"));
    String stdout = job.containsKey("stdout") ? job.get("stdout").get(0) : null;
    String host = job.containsKey("resourcemanagercontact") ? job.get("resourcemanagercontact").get(0) : "localhost";
    try {
      Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
      System.out.println("Job contact: https://" + host + "/" + process.pid());
      InputStream in = process.getInputStream();
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) > 0; ) {
        OutputStream out = stdout == null ? null : GassServer.lookup(stdout);
        if (out != null) out.write(buffer, 0, n);
      }
      int exit = process.waitFor();
      OutputStream out = stdout == null ? null : GassServer.lookup(stdout);
      if (out != null) out.close();
      System.out.println("Job " + host + "/" + process.pid() + ": " + (exit == 0 ? "DONE" : "FAILED (exit code " + exit + ")"));
    }
    catch (Exception e) {
      System.out.println("Job " + host + ": FAILED (" + e.getMessage() + ")");
    }
  }

  private List<Map<String, List<String>>> requests() {
    List<Map<String, List<String>>> jobs = new ArrayList<Map<String, List<String>>>();
    if (next() == '+') {
      pos++;
      while (next() == '(') {
        pos++;
        jobs.add(request());
        expect(')');
      }
    }
    else jobs.add(request());
    if (next() != 0) throw new IllegalArgumentException("unexpected text at " + pos);
    return jobs;
  }

  private Map<String, List<String>> request() {
    expect('&');
    Map<String, List<String>> relations = new HashMap<String, List<String>>();
    while (next() == '(') {
      int eq = rsl.indexOf('=', ++pos);
      if (eq < 0) throw new IllegalArgumentException("no = after " + pos);
      String attribute = rsl.substring(pos, eq).trim().toLowerCase();
      pos = eq + 1;
      List<String> values = new ArrayList<String>();
      while (next() != ')') {
        if (next() == 0) throw new IllegalArgumentException("unclosed (" + attribute);
        int end;
        if (rsl.charAt(pos) == '"') {
          end = rsl.indexOf('"', pos + 1);
          if (end < 0) throw new IllegalArgumentException("unclosed quote at " + pos);
          values.add(rsl.substring(pos + 1, end++));
        }
        else {
          end = pos;
          while (end < rsl.length() && !Character.isWhitespace(rsl.charAt(end)) && rsl.charAt(end) != ')') end++;
          values.add(rsl.substring(pos, end));
        }
        pos = end;
      }
      pos++;
      relations.put(attribute, values);
    }
    if (!relations.containsKey("executable")) throw new IllegalArgumentException("no executable");
    return relations;
  }

  /**
   * Skips white space and gives the next character, 0 at the end.
   */
  private char next() {
    while (pos < rsl.length() && Character.isWhitespace(rsl.charAt(pos))) pos++;
    return pos < rsl.length() ? rsl.charAt(pos) : 0;
  }

  private void expect(char c) {
    if (next() != c) throw new IllegalArgumentException("expected " + c + " at " + pos);
    pos++;
  }
}
