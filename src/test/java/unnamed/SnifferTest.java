/*
 * Runs one fractal on two computers against an NWS server fed with made-up measurement files,
 * opens View Results, and checks the sniffer window's charts, its saved report and its refusal of
 * equal hosts, as well as NwsData's parsing of extracted lines. Setup writes twenty timed values
 * for each pair of three hosts and for both band and latency, starts the server on them, and waits
 * until the sniffer lists the three hosts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.swing.SwingUtilities;

import org.jfree.data.xy.XYDataset;
import org.junit.BeforeClass;
import org.junit.Test;

public class SnifferTest {
  static FrameUI frame;
  static File memory;

  @BeforeClass
  public static void runOnTwoComputersWithNwsServer() throws Exception {
    frame = GridTest.frame = TestApp.start();
    memory = Files.createTempDirectory("nws").toFile();
    for (String host : new String[] {"node1", "node2", "node3"})
      for (String other : new String[] {"node1", "node2", "node3"})
        for (String skill : new String[] {"band", "latency"}) {
          String series = "";
          // Times start at 1796000000 s and rise in 5 s steps, and values are 10 times the length
          // of the name plus i, so band gives 40 to 59 and latency 70 to 89.
          for (int i = 0; i < 20; i++) series += (1796000000 + i * 5) + " " + (skill.length() * 10 + i) + "\n";
          // A name such as band.node1.grid.example.node2.grid.example gives the skill, the source
          // and the destination.
          Files.write(new File(memory, skill + "." + host + ".grid.example." + other + ".grid.example").toPath(), series.getBytes());
        }
    Thread server = new Thread(() -> NwsServer.main(new String[] {memory.getPath(), "stubs/nws_extract"}));
    server.setDaemon(true);
    server.start();

    // A period of 1, together with the larger field 14 below, lets the sniffer measure several
    // times during the run.
    TestApp.useCalculator(frame, "1");
    // a run of some seconds, so that NWS has measured a few times
    TestApp.show(() -> frame.menuItemFractals_actionPerformed(null), frame.dialogProperties);
    TestApp.onEdt(() -> {
      frame.dialogProperties.jTextField14.setText("800");
      frame.dialogProperties.jButtonOk.doClick();
    });
    GridTest.chooseComputers(2);
    GridTest.run();
    TestApp.onEdt(() -> frame.menuItemResults.dispatchEvent(
        new ActionEvent(frame.menuItemResults, ActionEvent.ACTION_PERFORMED, "View Results")));
    // Three entries in the source list show that the results have arrived.
    TestApp.waitFor(() -> frame.frameSniffer.jComboBoxSource.getItemCount() == 3);
  }

  private static void choose(int source, int destination) throws Exception {
    TestApp.onEdt(() -> {
      frame.frameSniffer.jComboBoxSource.setSelectedIndex(source);
      frame.frameSniffer.jComboBoxDestination.setSelectedIndex(destination);
      frame.frameSniffer.jButtonResults.doClick();
    });
  }

  @Test
  public void viewResultsChartsTheMeasurementsAndSavesThem() throws Exception {
    // The label reads Fractal 1, four spaces, and a time as hh:mm:ss.
    assertTrue(frame.frameSniffer.jLabelFTime1.getText().matches("Fractal 1    \\d\\d:\\d\\d:\\d\\d"));
    choose(1, 2);
    String from = (String) frame.frameSniffer.jComboBoxSource.getSelectedItem();
    String to = (String) frame.frameSniffer.jComboBoxDestination.getSelectedItem();
    XYDataset bandwidth = frame.frameSniffer.bwPanel.getChart().getXYPlot().getDataset();
    XYDataset latency = frame.frameSniffer.lPanel.getChart().getXYPlot().getDataset();
    int count = bandwidth.getItemCount(0);
    assertTrue(count >= 1);
    assertEquals(count, latency.getItemCount(0));
    assertEquals(from + " - " + to, bandwidth.getSeriesKey(0));
    // the newest values of the series: 40 + 19 for band, 70 + 19 for latency
    assertEquals(59.0, bandwidth.getYValue(0, count - 1), 0);
    assertEquals(89.0, latency.getYValue(0, count - 1), 0);
    // The x value is the newest time, 1796000000 + 19 × 5 = 1796000095 s, given in milliseconds.
    assertEquals(1796000095000.0, bandwidth.getXValue(0, count - 1), 0);

    File saved = new File(memory, "saved.txt");
    // A second thread answers the save dialog, because the click below blocks in the modal
    // FileDialog until the dialog closes.
    Thread chooser = new Thread(() -> {
      try {
        // the file dialog shows on the event thread, so what is posted now runs once it is ready
        TestApp.waitFor(() -> Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof FileDialog && w.isShowing()));
        for (Window window : Window.getWindows())
          if (window instanceof FileDialog && window.isShowing()) SwingUtilities.invokeLater(() -> {
            // the file name field and the Save button of the AWT file dialog
            ((FileDialog) window).setDirectory(memory.getPath() + File.separator);
            Component[] fields = window.getComponents();
            ((TextField) fields[fields.length - 3]).setText("saved.txt");
            Button save = (Button) ((Container) fields[fields.length - 1]).getComponent(0);
            save.dispatchEvent(new ActionEvent(save, ActionEvent.ACTION_PERFORMED, save.getLabel()));
          });
      }
      catch (Exception e) {
        throw new RuntimeException(e);
      }
    });
    chooser.start();
    TestApp.onEdt(() -> frame.frameSniffer.jButtonSaveMeasurement.doClick());
    // The checks below expect the times in the same file after this second click.
    TestApp.onEdt(() -> frame.frameSniffer.jButtonSaveTimes.doClick());
    String text = new String(Files.readAllBytes(saved.toPath()));
    String ls = System.getProperty("line.separator");
    // The report starts with a blank line and the fractal properties, with Start_x first, followed
    // by the machines, the measurements and the times under their headings, with platform line
    // ends.
    assertTrue(text.startsWith(ls + "FRACTAL PROPERTIES" + ls + "Start_x : -1.5 " + ls));
    assertTrue(text.contains(ls + "MACHINES" + ls + "Fractal 1: " + frame.getSelectedComputers(0).get(0) + " "));
    assertTrue(text.contains(ls + "MEASUREMENT RESULTS Fractal 1" + ls + "Bandwidth: from " + from + " to " + to + ls));
    // Each measurement line is a date, two spaces and the value, and a blank line separates
    // bandwidth from latency.
    assertTrue(text.contains(new Date(1796000095000L) + "  59.0" + ls + ls + "Latency: from "));
    assertTrue(Pattern.compile(ls + "TIMES" + ls + "Getting the MDS results   \\d\\d:\\d\\d:\\d\\d" + ls).matcher(text).find());
    assertTrue(text.endsWith(frame.frameSniffer.jLabelFTime1.getText() + ls));
    assertTrue(TestApp.said("Measurement data saved to the file " + saved.getPath()));
  }

  @Test
  public void theSameSourceAndDestinationIsRefused() throws Exception {
    // Index 2 in both lists picks the same host, which the sniffer refuses with a message.
    choose(2, 2);
    TestApp.waitFor(() -> TestApp.said("The destination and source machine can't be the same"));
  }

  @Test
  public void aLineThatDoesNotStartWithANumberLeavesItsRowEmpty() {
    NwsData data = new NwsData();
    // Each line is read as seconds and a value: 1796000000 s becomes a Date of 1796000000000 ms,
    // and the middle line, which does not start with a number, leaves both cells of its row null
    // while the other rows still parse.
    data.VectorToData(new Vector<String>(List.of("1796000000 88.5", "nws_extract: no data", "1796000005 90")));
    Object[][] rows = data.getData()[0];
    assertEquals(new Date(1796000000000L), rows[0][0]);
    assertEquals(88.5f, rows[0][1]);
    assertNull(rows[1][0]);
    assertNull(rows[1][1]);
    assertEquals(90f, rows[2][1]);
  }
}
