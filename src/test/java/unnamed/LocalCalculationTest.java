/*
 * Checks the calculation on this computer and the code that turns its output into an image: a full
 * run from Start, the decoding of one output line by DBVisualizer.parseLine, and the shading of
 * depth lines by DBRenderer. The start test reuses the shared frame and a small fractal, and the
 * renderer tests build DBRenderer directly with hand-made depths.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.vecmath.Vector3d;

import org.junit.BeforeClass;
import org.junit.Test;

public class LocalCalculationTest {
  static FrameUI frame;

  @BeforeClass
  public static void startProgram() throws Exception {
    frame = TestApp.start();
  }

  /** Options names the fractal calculator stand-in, Properties asks for small steps. */
  static void smallFractalWithCalculator(FrameUI frame) throws Exception {
    TestApp.useCalculator(frame, "5");
    TestApp.show(() -> frame.menuItemFractals_actionPerformed(null), frame.dialogProperties);
    TestApp.onEdt(() -> {
      // Fields 14 and 15 set to 40 and 30 match the 40 by 30 pixels that the run test scans.
      frame.dialogProperties.jTextField14.setText("40");
      frame.dialogProperties.jTextField15.setText("30");
      frame.dialogProperties.jTextField16.setText("40");
      frame.dialogProperties.jTextField17.setText("10");
      frame.dialogProperties.jButtonOk.doClick();
    });
  }

  @Test
  public void startDrawsTheFractalOnThisComputer() throws Exception {
    smallFractalWithCalculator(frame);
    // the calculator in a folder whose name has a space
    Path folder = Paths.get("target/calculator folder");
    Files.deleteIfExists(folder);
    // The link gives the calculator a path with a space without copying the stubs, and
    // deleteIfExists first removes a link left by an earlier run, since createSymbolicLink fails
    // if the name exists.
    Files.createSymbolicLink(folder, Paths.get("stubs").toAbsolutePath());
    TestApp.show(() -> frame.menuItemOptions_actionPerformed(null), frame.dialogOptions);
    TestApp.onEdt(() -> {
      frame.dialogOptions.jTextFieldExecutable.setText(folder.toAbsolutePath() + "/fcalcD");
      frame.dialogOptions.jButtonOk.doClick();
    });
    TestApp.show(() -> frame.menuItemMachines_actionPerformed(null), frame.dialogComputers);
    TestApp.onEdt(() -> {
      // Ticking Calculate on this computer for fractal 0 is what enables Start once OK commits it.
      frame.dialogComputers.getTab(0).jCheckBoxLocal.doClick();
      frame.dialogComputers.jButtonOk.doClick();
    });
    TestApp.waitFor(() -> frame.buttonStart.isEnabled());

    TestApp.onEdt(() -> frame.buttonStart.doClick());
    // Stop is already enabled when the click returns.
    assertTrue(frame.buttonStop.isEnabled());
    // calculationFinished runs on the parser's thread and enables Start before it disables Stop
    TestApp.waitFor(() -> frame.buttonStart.isEnabled() && !frame.buttonStop.isEnabled());

    BufferedImage image = ((DBVisualizer) frame.panels.get(0)).image;
    // The alpha byte is masked off on both sides, so only RGB is compared.
    int background = frame.dialogProperties.getBgColor().getRGB() & 0xFFFFFF;
    int backgroundPixels = 0;
    for (int y = 0; y < 30; y++)
      for (int x = 0; x < 40; x++)
        if ((image.getRGB(x, y) & 0xFFFFFF) == background) backgroundPixels++;
    // Of the 1200 pixels, more than 100 must be background and more than 100 must not, so the
    // image holds both the background and a shaded surface.
    assertTrue("background", backgroundPixels > 100);
    assertTrue("shaded surface", backgroundPixels < 40 * 30 - 100);
  }

  /**
   * Encodes each value as four chars of six bits each, highest first, each shifted left by one,
   * and a negative value becomes four chars of 255; for example, 50 gives the groups 0, 0, 0, 50
   * and so the chars 0, 0, 0, 100.
   */
  private static char[] line(int... values) {
    char[] chars = new char[values.length * 4];
    for (int i = 0; i < values.length; i++)
      for (int j = 0; j < 4; j++)
        chars[i * 4 + j] = (char) (values[i] < 0 ? 255 : ((values[i] >> (18 - 6 * j)) & 63) << 1);
    return chars;
  }

  @Test
  public void parseLineDecodesTheNoHitMarkerAndKeeps22Bits() throws Exception {
    DBVisualizer visualizer = new DBVisualizer();
    // A 3 by 3 image, fed with a line that holds the row and then one depth per pixel.
    visualizer.Init(3, 3, 100, new Vector3d(-1.5, -1.5, -1.5), new Vector3d(1.5, 1.5, 1.5));
    visualizer.setBColor(10, 30, 20);
    visualizer.setRenderingAttributes(1.0, 0.4, 50);
    // row 0x400001 is row 1 once bit 22 is dropped; its first pixel hits nothing
    visualizer.parseLine(line(0x400001, -1, 50, 50));
    // 0x0A141E is red 10, green 20 and blue 30, the three values given to setBColor.
    assertEquals(0x0A141E, visualizer.image.getRGB(0, 1) & 0xFFFFFF);
    assertNotEquals(0x0A141E, visualizer.image.getRGB(2, 1) & 0xFFFFFF);
  }

  @Test
  public void rendererLeavesMissingDepthAsBackgroundAndGivesNoNegativeDiffuseLight() {
    // the surface lies behind the light at z = -4, so it faces away from it
    DBRenderer renderer = new DBRenderer(3, 3, 10, new Vector3d(-1, -1, -10), new Vector3d(1, 1, -5));
    // Every row gets depth 5, then row 2 is replaced with -1, 0 and 5.
    for (int y = 0; y < 3; y++) renderer.setDepthline(new int[] {5, 5, 5}, y);
    renderer.setDepthline(new int[] {-1, 0, 5}, 2);
    // The first row of the result holds the diffuse light of each pixel in row y, and the surface
    // that faces away must give 0, not a negative value.
    float[][] lit = renderer.Render(1);
    assertEquals(0f, lit[0][1], 0f);
    float[][] missing = renderer.Render(2);
    // -1 marks a pixel without depth, which stays background, while depth 0 is a real surface with
    // light of 0 or more.
    assertEquals(-1f, missing[0][0], 0f);
    assertTrue("a depth of 0 is a surface", missing[0][1] >= 0);
  }

  @Test
  public void rendererShadesTheImageEdgesAndKeepsTheDirectionOfASlope() {
    // one slope rising and one falling along x, both right of the light at x = 0
    DBRenderer rising = new DBRenderer(5, 3, 10, new Vector3d(0, -1, 0), new Vector3d(2, 1, 10));
    DBRenderer falling = new DBRenderer(5, 3, 10, new Vector3d(0, -1, 0), new Vector3d(2, 1, 10));
    for (int y = 0; y < 3; y++) {
      rising.setDepthline(new int[] {2, 4, 6, 8, 10}, y);
      falling.setDepthline(new int[] {10, 8, 6, 4, 2}, y);
    }
    // The edge pixels of each row have a neighbour on one side only and must still give a number,
    // not NaN.
    for (int y = 0; y < 3; y++)
      for (float diffuse : rising.Render(y)[0]) assertFalse(Float.isNaN(diffuse));
    // at the same depth the falling slope faces the light more
    assertTrue(falling.Render(1)[0][2] > rising.Render(1)[0][2]);
  }
}
