package fcalcd;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the fractal calculator executable (run by stubs/fcalcD): calculates a 3-D slice of
 * a quaternion Julia set as depth lines.
 *
 * Arguments: Start_x Start_y Start_z End_x End_y End_z C_x C_y C_z C_w W_value Angle_x Angle_y
 * Angle_z (radians) Steps_x Steps_y Steps_z Steplength_z Iterations IBound, then job index J and
 * job count N. Writes rows J, J+N, ... below Steps_y to standard output; a row is Steps_x + 1
 * elements of four bytes (the row index, then each pixel's depth), a value being four six-bit
 * digits, most significant first, each written as digit << 1; a ray that hits nothing is four
 * 0xFF bytes.
 */
public class FcalcD {
  private final double[] start = new double[3];
  private final double[] end = new double[3];
  private final double[] c = new double[4];
  private final double w;
  private final double[][] rotation;
  private final int stepsX, stepsY, stepsZ, stepLengthZ, iterations;
  private final double bound;

  FcalcD(String[] p) {
    for (int i = 0; i < 3; i++) {
      start[i] = Double.parseDouble(p[i]);
      end[i] = Double.parseDouble(p[3 + i]);
    }
    for (int i = 0; i < 4; i++) c[i] = Double.parseDouble(p[6 + i]);
    w = Double.parseDouble(p[10]);
    rotation = rotation(Double.parseDouble(p[11]), Double.parseDouble(p[12]), Double.parseDouble(p[13]));
    stepsX = Integer.parseInt(p[14]);
    stepsY = Integer.parseInt(p[15]);
    stepsZ = Integer.parseInt(p[16]);
    stepLengthZ = Integer.parseInt(p[17]);
    iterations = Integer.parseInt(p[18]);
    bound = Double.parseDouble(p[19]);
  }

  /**
   * The turn about the X axis, then the Y axis, then the Z axis.
   */
  private static double[][] rotation(double ax, double ay, double az) {
    double[][] rx = {{1, 0, 0}, {0, Math.cos(ax), -Math.sin(ax)}, {0, Math.sin(ax), Math.cos(ax)}};
    double[][] ry = {{Math.cos(ay), 0, Math.sin(ay)}, {0, 1, 0}, {-Math.sin(ay), 0, Math.cos(ay)}};
    double[][] rz = {{Math.cos(az), -Math.sin(az), 0}, {Math.sin(az), Math.cos(az), 0}, {0, 0, 1}};
    return multiply(rz, multiply(ry, rx));
  }

  private static double[][] multiply(double[][] a, double[][] b) {
    double[][] m = new double[3][3];
    for (int i = 0; i < 3; i++)
      for (int j = 0; j < 3; j++)
        for (int k = 0; k < 3; k++) m[i][j] += a[i][k] * b[k][j];
    return m;
  }

  /**
   * Whether pixel (x, y) at depth d lies inside: |q|^2 stays at most IBound through Iterations
   * steps of q <- q^2 + c.
   */
  boolean inside(int x, int y, int d) {
    double[] p = {start[0] + (double) x / stepsX * (end[0] - start[0]),
        start[1] + (double) y / stepsY * (end[1] - start[1]),
        start[2] + (double) d / (stepsZ * stepLengthZ) * (end[2] - start[2])};
    double a = 0, b = 0, e = 0;
    for (int k = 0; k < 3; k++) {
      a += rotation[0][k] * p[k];
      b += rotation[1][k] * p[k];
      e += rotation[2][k] * p[k];
    }
    double f = w;
    for (int i = 0; i < iterations; i++) {
      double a2 = a * a - b * b - e * e - f * f + c[0];
      b = 2 * a * b + c[1];
      e = 2 * a * e + c[2];
      f = 2 * a * f + c[3];
      a = a2;
      if (a * a + b * b + e * e + f * f > bound) return false;
    }
    return true;
  }

  /**
   * The first inside fine index along the ray of pixel (x, y), or -1 when it hits nothing.
   */
  int depth(int x, int y) {
    for (int k = 0; k < stepsZ; k++) {
      if (!inside(x, y, k * stepLengthZ)) continue;
      if (k == 0) return 0;
      for (int d = (k - 1) * stepLengthZ + 1; ; d++)
        if (inside(x, y, d)) return d;
    }
    return -1;
  }

  static void writeValue(OutputStream out, int value) throws IOException {
    for (int shift = 18; shift >= 0; shift -= 6)
      out.write(value < 0 ? 0xFF : ((value >> shift) & 63) << 1);
  }

  public static void main(String[] args) throws IOException {
    FcalcD fractal = new FcalcD(args);
    int job = Integer.parseInt(args[20]);
    int jobs = Integer.parseInt(args[21]);
    OutputStream out = new BufferedOutputStream(System.out);
    for (int y = job; y < fractal.stepsY; y += jobs) {
      writeValue(out, y);
      for (int x = 0; x < fractal.stepsX; x++) writeValue(out, fractal.depth(x, y));
      out.flush();
    }
  }
}
