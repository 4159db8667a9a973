/*
 * Checks what starting the program does with the MDS directory: the window and its title, one
 * fractal panel, the proxy subject shown in a message, and the computers offered in the Computers
 * dialog. It then creates two more FrameUI objects, one against a stopped directory and one
 * against a directory without compute resources.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Vector;

import org.junit.Test;

public class StartTest {

  /**
   * Reads FrameUI's private computers list by reflection.
   */
  private static Vector computers(FrameUI frame) throws Exception {
    Field field = FrameUI.class.getDeclaredField("computers");
    field.setAccessible(true);
    return (Vector) field.get(frame);
  }

  @Test
  public void startListsTheMdsComputersInTheComputersDialog() throws Exception {
    FrameUI frame = TestApp.start();
    assertTrue(frame.isShowing());
    assertEquals("Fractal Calculator", frame.getTitle());
    assertEquals(1, frame.panels.size());
    assertTrue(TestApp.said("/O=Grid"));

    TestApp.show(() -> frame.menuItemMachines_actionPerformed(null), frame.dialogComputers);
    assertEquals(new HashSet<Object>(Arrays.asList("node1.grid.example", "node2.grid.example", "node3.grid.example")),
        new HashSet<Object>(frame.dialogComputers.getTab(0).getAvailableComputers()));
    TestApp.onEdt(() -> frame.dialogComputers.jButtonCancel.doClick());
    // A Cancel with nothing chosen leaves Start disabled.
    assertTrue(!frame.buttonStart.isEnabled());

    // an MDS that does not answer: the error is shown and no computer is listed
    TestApp.directory.shutDown(true);
    FrameUI down = new FrameUI();
    assertTrue(TestApp.said("Error:"));
    assertTrue(computers(down).isEmpty());

    // an MDS without compute resources
    File ldif = File.createTempFile("empty", ".ldif");
    FileWriter writer = new FileWriter(ldif);
    // The LDIF holds only the root entry o=Grid, so no computer can be found.
    writer.write("dn: o=Grid\nobjectClass: organization\no: Grid\n");
    writer.close();
    // The new directory takes the same port, 2118, as the stopped one.
    mds.MdsServer.start(ldif.getPath(), 2118);
    FrameUI empty = new FrameUI();
    assertTrue(TestApp.said("No machines were found"));
    assertTrue(computers(empty).isEmpty());
  }
}
