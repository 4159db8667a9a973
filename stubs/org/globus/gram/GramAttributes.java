package org.globus.gram;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Globus GRAM job attributes: builds the RSL of one job,
 * &(executable=...)(arguments="a" "b" ...)(stdout=...).
 */
public class GramAttributes {
  private String executable;
  private String stdout;
  private final List<String> arguments = new ArrayList<String>();

  public void setExecutable(String executable) {
    this.executable = executable;
  }

  public void setStdout(String stdout) {
    this.stdout = stdout;
  }

  public void addArgument(String argument) {
    arguments.add(argument);
  }

  public String toRSL() {
    // a value with white space is quoted, as the arguments are
    StringBuilder rsl = new StringBuilder("&(executable=" + (executable.matches(".*\\s.*") ? '"' + executable + '"' : executable) + ")");
    if (!arguments.isEmpty()) {
      rsl.append("(arguments=");
      for (int i = 0; i < arguments.size(); i++)
        rsl.append(i > 0 ? " " : "").append('"').append(arguments.get(i)).append('"');
      rsl.append(")");
    }
    if (stdout != null) rsl.append("(stdout=" + stdout + ")");
    return rsl.toString();
  }
}
