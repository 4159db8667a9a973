/*
 * Drives the main window's dialogs through their menu actions, as a user would, on the one program
 * that TestApp starts. It checks what OK and Cancel leave behind: the grid of fractal panels, the
 * checked property fields, the computers chosen for each fractal, the options, the help and About
 * windows, and the ways to exit. The tests share one frame, so values that one test commits remain
 * for the next. show opens each modal dialog, and onEdt runs the clicks that close it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Vector;

import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

public class DialogsTest {
  static FrameUI frame;

  @BeforeClass
  public static void startProgram() throws Exception {
    // GridTest.frame is set too, so that GridTest's helpers act on this frame, and start returns
    // the running frame if another test class has already started it.
    frame = GridTest.frame = TestApp.start();
  }

  /**
   * Opens the number dialog, selects count, passed as a string, and closes the dialog with OK or
   * Cancel according to ok.
   */
  private static void number(int count, boolean ok) throws Exception {
    TestApp.show(() -> frame.menuItemNumber_actionPerformed(null), frame.dialogFractals);
    TestApp.onEdt(() -> {
      frame.dialogFractals.jComboBoxNumber.setSelectedItem("" + count);
      (ok ? frame.dialogFractals.jButtonOk : frame.dialogFractals.jButtonCancel).doClick();
    });
  }

  /**
   * count is the number of fractal panels, rows and columns are the GridLayout's settings, where 0
   * rows means as many rows as needed, and cells counts the components in the panel, which can
   * exceed count.
   */
  private static void assertPanels(int count, int rows, int columns, int cells) {
    assertEquals(count, frame.panels.size());
    GridLayout grid = (GridLayout) frame.jPanelFractals.getLayout();
    assertEquals(rows, grid.getRows());
    assertEquals(columns, grid.getColumns());
    assertEquals(cells, frame.jPanelFractals.getComponentCount());
  }

  @Test
  public void numberLaysOutTheChosenCountOfPanelsAndCancelKeepsIt() throws Exception {
    // Traced cases: 2 fractals use a 2 by 2 grid with 4 components, so 2 cells are extra; 3 use 2
    // by 2 with 3 components; 7 use 3 columns and any number of rows; a cancelled 5 keeps the 7; 1
    // is a single cell.
    number(2, true);
    assertPanels(2, 2, 2, 4);
    number(3, true);
    assertPanels(3, 2, 2, 3);
    number(7, true);
    assertPanels(7, 0, 3, 7);
    number(5, false);
    assertPanels(7, 0, 3, 7);
    number(1, true);
    assertPanels(1, 0, 1, 1);
  }

  /**
   * Sets the text, then calls each focus listener's focusLost directly, since no real focus change
   * happens, and returns the text that the listeners left.
   */
  private static String focusLost(JTextField field, String text) throws Exception {
    TestApp.onEdt(() -> {
      field.setText(text);
      for (FocusListener listener : field.getFocusListeners()) listener.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
    });
    return field.getText();
  }

  @Test
  public void propertiesCheckRangesAndKeepTheSnapshotOfOk() throws Exception {
    DialogProperties properties = frame.dialogProperties;
    TestApp.show(() -> frame.menuItemFractals_actionPerformed(null), properties);
    // Each input is either kept, as 45 and 0.5 are, or reformatted, as 1 becomes 1.0, or replaced:
    // 361 and 4.5 by 0, 2.5 by -0.45 in field 6, the non-number x by -1.5, 9 by 500 in field 15
    // and 0.5 by 50 in the surface field.
    assertEquals("45", focusLost(properties.jTextField11, "45"));
    assertEquals("0", focusLost(properties.jTextField12, "361"));
    assertEquals("0", focusLost(properties.jTextField13, "4.5"));
    assertEquals("0.5", focusLost(properties.jTextField6, "0.5"));
    assertEquals("1.0", focusLost(properties.jTextField6, "1"));
    assertEquals("-0.45", focusLost(properties.jTextField6, "2.5"));
    assertEquals("-1.5", focusLost(properties.jTextField0, "x"));
    assertEquals("500", focusLost(properties.jTextField15, "9"));
    assertEquals("1.0", focusLost(properties.jTextFieldDiffused, "1"));
    assertEquals("50", focusLost(properties.jTextFieldSurface, "0.5"));
    // OK commits the fields: field 14 reads 40, the angle 90 comes out of getRadianParameters as
    // PI/2, and field 12 is 0 from the rejected 361.
    TestApp.onEdt(() -> {
      properties.jTextField11.setText("90");
      properties.jTextField14.setText("40");
      properties.jButtonOk.doClick();
    });
    assertEquals("40", properties.getParameters()[14]);
    assertEquals("" + Math.PI / 2, properties.getRadianParameters()[11]);
    assertEquals("0.0", properties.getRadianParameters()[12]);

    // A Cancel after typing 60 keeps the committed 40, both in getParameters and in the field on
    // the next opening; the last Cancel closes the dialog for the later tests.
    TestApp.show(() -> frame.menuItemFractals_actionPerformed(null), properties);
    TestApp.onEdt(() -> {
      properties.jTextField14.setText("60");
      properties.jButtonCancel.doClick();
    });
    assertEquals("40", properties.getParameters()[14]);
    TestApp.show(() -> frame.menuItemFractals_actionPerformed(null), properties);
    assertEquals("40", properties.jTextField14.getText());
    TestApp.onEdt(() -> properties.jButtonCancel.doClick());
  }

  @Test
  public void computersTabsCommitOnOkAndRevertOnCancel() throws Exception {
    // With 3 fractals the dialog has one tab per fractal: tab 0 adds two computers and removes
    // one, leaving 1, tab 1 adds three, and tab 2 gets none, so Start stays disabled after OK.
    number(3, true);
    DialogComputers computers = frame.dialogComputers;
    TestApp.show(() -> frame.menuItemMachines_actionPerformed(null), computers);
    assertEquals(3, computers.getTabCount());
    TestApp.onEdt(() -> {
      ComputerTab first = computers.getTab(0);
      first.jListAvailable.setSelectionInterval(0, 1);
      first.jButtonAdd.doClick();
      first.jListSelected.setSelectedIndex(0);
      first.jButtonRemove.doClick();
      ComputerTab second = computers.getTab(1);
      second.jListAvailable.setSelectionInterval(0, 2);
      second.jButtonAdd.doClick();
      computers.jButtonOk.doClick();
    });
    assertFalse("the third tab has nothing", frame.buttonStart.isEnabled());
    Vector first = computers.getTab(0).getSelectedComputers();
    assertEquals(1, first.size());
    assertEquals(3, computers.getCountOfSelectedComputers(1));
    // The set of all chosen computers equals tab 1's three and has size 3, so tab 0's computer
    // adds none.
    assertEquals(new HashSet<Object>(computers.getTab(1).getSelectedComputers()),
        new HashSet<Object>(computers.getAllSelectedComputers()));
    assertEquals(3, computers.getAllSelectedComputers().size());

    // Edits made before Cancel are undone: tab 0 keeps its one computer, and tab 2, whose local
    // box was ticked, still counts 0.
    TestApp.show(() -> frame.menuItemMachines_actionPerformed(null), computers);
    TestApp.onEdt(() -> {
      computers.getTab(0).jListAvailable.setSelectionInterval(0, 1);
      computers.getTab(0).jButtonAdd.doClick();
      computers.getTab(2).jCheckBoxLocal.doClick();
      computers.jButtonCancel.doClick();
    });
    assertEquals(first, computers.getTab(0).getSelectedComputers());
    assertEquals(0, computers.getCountOfSelectedComputers(2));
    assertFalse(frame.buttonStart.isEnabled());

    TestApp.show(() -> frame.menuItemMachines_actionPerformed(null), computers);
    TestApp.onEdt(() -> {
      computers.getTab(2).jCheckBoxLocal.doClick();
      computers.jButtonOk.doClick();
    });
    // A ticked local box counts as -1 rather than a number of computers, and with every tab now
    // having a choice, Start and its menu item are enabled.
    assertEquals(-1, computers.getCountOfSelectedComputers(2));
    assertTrue(frame.buttonStart.isEnabled());
    assertTrue(frame.menuItemStart.isEnabled());
  }

  @Test
  public void optionsOkCommitsAndCancelKeepsTheOldValues() throws Exception {
    // gridhost.example and 5 are the values held before any OK, and Cancel drops the server and
    // the period typed here.
    DialogOptions options = frame.dialogOptions;
    TestApp.show(() -> frame.menuItemOptions_actionPerformed(null), options);
    TestApp.onEdt(() -> {
      options.jTextFieldNwsServer.setText("nws.example");
      options.jTextFieldPeriod.setText("3");
      options.jButtonCancel.doClick();
    });
    assertEquals("gridhost.example", options.getNwsServer());
    assertEquals(5, options.getPeriod());
    TestApp.show(() -> frame.menuItemOptions_actionPerformed(null), options);
    TestApp.onEdt(() -> {
      options.jTextFieldMdsServer.setText("mds.example");
      options.jTextFieldExecutable.setText("/opt/fcalc");
      options.jButtonOk.doClick();
    });
    // the edits that Cancel dropped are not committed by this OK
    assertEquals("gridhost.example", options.getNwsServer());
    assertEquals("mds.example", options.getMdsServer());
    assertEquals("/opt/fcalc", options.getExecutable());
    assertEquals(5, options.getPeriod());
    // A period that is not a number is not committed, so it stays 5.
    TestApp.show(() -> frame.menuItemOptions_actionPerformed(null), options);
    TestApp.onEdt(() -> {
      options.jTextFieldPeriod.setText("often");
      options.jButtonOk.doClick();
    });
    assertEquals(5, options.getPeriod());
  }

  @Test
  public void helpTopicsOpensTheHelpPageInTheBrowser() throws Exception {
    // The opened URL is read from this file, which is deleted first so that only a write caused by
    // this action satisfies the wait.
    File opened = new File("target/browser-url");
    opened.delete();
    // dispatchEvent hands the action to the item's listeners as a click would.
    frame.menuItemHtopics.dispatchEvent(new ActionEvent(frame.menuItemHtopics, ActionEvent.ACTION_PERFORMED, ""));
    TestApp.waitFor(() -> opened.exists() && opened.length() > 0);
    String url = new String(Files.readAllBytes(opened.toPath())).trim();
    assertEquals("file://" + new File("help/index.html").getAbsolutePath(), url);
    assertTrue(new File(url.substring(7)).isFile());
  }

  /**
   * Returns the first showing window of the given type among the application's windows, or null if
   * there is none.
   */
  private static Window showing(Class<?> type) {
    for (Window window : Window.getWindows())
      if (type.isInstance(window) && window.isShowing()) return window;
    return null;
  }

  @Test
  public void aboutShowsTheNameAndClosesOnOk() throws Exception {
    // invokeLater rather than onEdt, because the modal About dialog blocks its caller until it
    // closes, so the test polls for the dialog instead.
    java.awt.EventQueue.invokeLater(() -> frame.menuItemAbout_actionPerformed(null));
    TestApp.waitFor(() -> showing(DialogAbout.class) != null);
    DialogAbout about = (DialogAbout) showing(DialogAbout.class);
    assertEquals("Fractal Calculator", about.jLabelName.getText());
    TestApp.onEdt(() -> about.jButtonOk.doClick());
    assertFalse(about.isShowing());

  }

  @Test
  public void exitAndClosingTheWindowEndTheProgram() {
    // checkExit throws, turning System.exit into an exception that carries the status so that the
    // test runs on; checkPermission allows everything else.
    System.setSecurityManager(new SecurityManager() {
      public void checkExit(int status) {
        throw new SecurityException("exit " + status);
      }

      public void checkPermission(Permission permission) {
      }
    });
    try {
      // Exit in the menu and closing the window must each reach System.exit(0).
      for (Runnable end : Arrays.<Runnable>asList(
          () -> frame.menuItemExit.dispatchEvent(new ActionEvent(frame.menuItemExit, ActionEvent.ACTION_PERFORMED, "Exit")),
          () -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)))) {
        try {
          end.run();
          fail("the program did not end");
        }
        catch (SecurityException e) {
          assertEquals("exit 0", e.getMessage());
        }
      }
    }
    finally {
      // Removing the manager lets exits work normally again for the rest of the run.
      System.setSecurityManager(null);
    }
  }
}
