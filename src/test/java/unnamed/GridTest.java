/*
 * Runs whole calculations through the menus and compares what they produce: a fractal drawn on two
 * computers against the same fractal drawn locally, and the job descriptions sent for two
 * fractals. The static frame is shared with other test classes, which reuse these helpers. Before
 * any test, startProgram names the calculator and asks for a small fractal.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class GridTest {
  static FrameUI frame;

  @BeforeClass
  public static void startProgram() throws Exception {
    frame = TestApp.start();
    LocalCalculationTest.smallFractalWithCalculator(frame);
  }

  /**
   * Opens the number dialog, selects count and commits it with OK.
   */
  static void setFractals(int count) throws Exception {
    TestApp.show(() -> frame.menuItemNumber_actionPerformed(null), frame.dialogFractals);
    TestApp.onEdt(() -> {
      frame.dialogFractals.jComboBoxNumber.setSelectedItem("" + count);
      frame.dialogFractals.jButtonOk.doClick();
    });
  }

  /** Gives each fractal its computers: -1 ticks "Calculate on this computer". */
  static void chooseComputers(int... counts) throws Exception {
    TestApp.show(() -> frame.menuItemMachines_actionPerformed(null), frame.dialogComputers);
    TestApp.onEdt(() -> {
      for (int i = 0; i < counts.length; i++) {
        ComputerTab tab = frame.dialogComputers.getTab(i);
        tab.setComputersToLists();
        if (counts[i] < 0) {
          if (!tab.jCheckBoxLocal.isSelected()) tab.jCheckBoxLocal.doClick();
          continue;
        }
        // Unticks the local box so that only the computers added below are chosen for this
        // fractal.
        if (tab.jCheckBoxLocal.isSelected()) tab.jCheckBoxLocal.doClick();
        // A count of 3 selects indices 0 to 2, the first three available computers.
        tab.jListAvailable.setSelectionInterval(0, counts[i] - 1);
        tab.jButtonAdd.doClick();
      }
      frame.dialogComputers.jButtonOk.doClick();
    });
  }

  /**
   * Waits for Start before the click and again after it, relying on the run keeping Start disabled
   * until it ends, then returns the first panel's image.
   */
  static BufferedImage run() throws Exception {
    TestApp.waitFor(() -> frame.buttonStart.isEnabled());
    TestApp.onEdt(() -> frame.buttonStart.doClick());
    TestApp.waitFor(() -> frame.buttonStart.isEnabled());
    return ((DBVisualizer) frame.panels.get(0)).image;
  }

  private static int[] pixels(BufferedImage image) {
    // With a scan size equal to the width, getRGB returns every pixel row by row, so two images
    // can be compared element by element.
    return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
  }

  @Test
  public void aFractalSplitAcrossTwoComputersIsDrawnAsOnThisComputer() throws Exception {
    setFractals(1);
    chooseComputers(-1);
    int[] local = pixels(run());
    chooseComputers(2);
    assertArrayEquals(local, pixels(run()));
  }

  @Test
  public void eachFractalGetsOneMultirequestWithOneJobAComputer() throws Exception {
    setFractals(2);
    chooseComputers(1, 3);
    run();
    // The private rsl of the client, itself a private field of the frame, is read by reflection,
    // and it holds one string per fractal.
    Field field = GlobusClient.class.getDeclaredField("rsl");
    field.setAccessible(true);
    Field client = FrameUI.class.getDeclaredField("globusClient");
    client.setAccessible(true);
    Vector rsl = (Vector) field.get(client.get(frame));

    String arguments = "";
    for (String parameter : frame.dialogProperties.getRadianParameters()) arguments += "\"" + parameter + "\" ";
    // Each job gives the executable, the quoted radian parameters, the part index and the part
    // count, a stdout URL on this host at port 2119 numbered across all fractals, and the
    // computer; fractal 1 on three computers gives parts 0, 1 and 2 of 3 with stdout-1 to
    // stdout-3, after stdout-0 for fractal 0.
    String job = "&(executable=" + frame.dialogOptions.getExecutable() + ")(arguments=" + arguments + "\"%d\" \"%d\")"
        + "(stdout=https://" + InetAddress.getLocalHost().getHostName() + ":2119/dev/stdout-%d)(resourceManagerContact=\"%s\")";
    Vector one = frame.getSelectedComputers(0);
    Vector three = frame.getSelectedComputers(1);
    assertEquals("+(" + String.format(job, 0, 1, 0, one.get(0)) + ")", rsl.get(0));
    assertEquals("+(" + String.format(job, 0, 3, 1, three.get(0)) + ")(" + String.format(job, 1, 3, 2, three.get(1))
        + ")(" + String.format(job, 2, 3, 3, three.get(2)) + ")", rsl.get(1));
  }
}
