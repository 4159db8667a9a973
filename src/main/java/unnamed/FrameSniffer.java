/*
 * Shows the machine pairs used by each fractal, NWS bandwidth and latency charts between a chosen
 * pair, and the calculation times, and appends these to a text file when asked. The parent FrameUI
 * builds the window, starts the measurement with startActivity, passes the fractal count and times
 * through setFractalCount and setTimes, and returns each fractal's machines from
 * getSelectedComputers. Showing the window fills the fractal box, and picking a fractal fills the
 * source and destination boxes. View Results then queries NwsClient for both series and swaps in
 * new charts. Both save buttons share one file, chosen on the first save after each showing, along
 * with the shared writer fields and the newNwsData flag.
 */
package unnamed;

import com.jrefinery.chart.ChartFactory;
import com.jrefinery.chart.JFreeChart;
import com.jrefinery.chart.JFreeChartPanel;
import com.jrefinery.data.DefaultXYDataset;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.TitledBorder;

import nws.api.NwsNameServer;
import nws.api.NwsSensor;

/**
 * The main class of the network sniffer window.
 */

public class FrameSniffer extends JFrame
{
  /**
   * Activity name used by both startActivity and haltActivity, so halting stops the same activity
   * this window started.
   */
  private static final String NAME = "globus";
  /**
   * Port of the sensor contacted on the first machine passed to startActivity.
   */
  private static final int PORT = 8060;
  // maximun number of fractals supported at the moment
  private static final int FRACTAL_COUNT = FrameUI.MAX_FRACTALS;

  /**
   * Compared by prefix against each machine name in setComputers and inserted as the first machine
   * when no name matches.
   */
  private String hostname = "";
  /**
   * When true, setComputers lists only the given machines and never adds the local host.
   */
  private boolean isWindows;
  // number of fractals to be calculated
  private int fractalCount = 0;
  // the number of values that will be fetched from NWS for each each series
  private int count;
  // the sample frequency in seconds
  private int period = 0;
  /**
   * Host of the NWS server that a new NwsClient queries, on port 1711, on each View Results click.
   */
  private String nwsServer;

  // the (JLabels) times set from outside
  private Vector fTimeLabels = new Vector();
  /**
   * Reset on each showing of the window, so the first save afterwards opens the file dialog and
   * writes a fresh header; later saves only append.
   */
  private boolean fileCreated = false;
  /**
   * True only after both queries of the last View Results click succeeded and until those results
   * are saved, which keeps one result set from being written twice.
   */
  private boolean newNwsData = false;
  // the file to which the information will be saved
  private File saveFile;
  /**
   * Shared by every save method; each save replaces them, and closeAfterFailure closes whichever
   * writer the failing save opened.
   */
  Writer writer = null;
  BufferedWriter bwriter = null;
  String ls = System.getProperty("line.separator");

  /**
   * Source of the machine lists and fractal parameters; the no-argument constructor leaves it
   * null, so fractal selection and createFile need the four-argument constructor.
   */
  private FrameUI parentFrame;

  JFreeChart bwChart;
  JFreeChart lChart;

  JFreeChartPanel lPanel;
  JFreeChartPanel bwPanel;
  /**
   * Adds 20 pixels to the right of the axis 1 label; it is set on every chart built in jbInit and
   * jButtonResults.
   */
  Insets insets = new Insets(0, 0, 0, 20);
  // the NWS sensor
  NwsSensor sensor;
  // NWS client for fetching the information from NWS
  NwsClient nwsClient;
  // the bandwidth data from NWS
  private Object[][][] bandwidth = null;
  // the latency data from NWS
  private Object[][][] latency = null;


  /**
   * Constructor for the class.
   */

  public FrameSniffer()
  {
    // inits the component*
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);

    // A failure while building the components is only printed, so the constructor still returns,
    // possibly with a partly built window.
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Constructor for the class.
   */

  public FrameSniffer(String hostname, boolean windows, String server, FrameUI frame)
  {
    // inits the component*
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    this.hostname = hostname;
    isWindows = windows;
    nwsServer = server;
    // These fields must be set before jbInit runs, since the listeners it registers read them
    // later.
    parentFrame = frame;

    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  // the contents of the main window
  JPanel contentPane;
  BorderLayout borderLayout1 = new BorderLayout();
  TitledBorder titledBorder1;
  JPanel jPanel3 = new JPanel();
  JPanel jPanelTimes = new JPanel();
  JPanel jPanelBandwidth = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanelLatency = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JTabbedPane jTabbedPaneSniffer = new JTabbedPane();
  JPanel jPanelFractalTimes = new JPanel();

  // used for calculation times
  JLabel jLabelFTime5 = new JLabel();
  JLabel jLabelFTime4 = new JLabel();
  JLabel jLabelFTime3 = new JLabel();
  JLabel jLabelFTime2 = new JLabel();
  JLabel jLabelFTime1 = new JLabel();
  JLabel jLabelFTime6 = new JLabel();
  JLabel jLabelFTime7 = new JLabel();
  JLabel jLabelFTime8 = new JLabel();
  JLabel jLabelFTime9 = new JLabel();
  GridLayout gridLayout1 = new GridLayout();
  JPanel jPanelMDSTime = new JPanel();
  JLabel jLabelMdsTime = new JLabel();
  GridLayout gridLayout2 = new GridLayout();
  FlowLayout flowLayout2 = new FlowLayout();
  JPanel jPanelComboBoxes = new JPanel();
  FlowLayout flowLayout3 = new FlowLayout();
  JComboBox jComboBoxDestination = new JComboBox();
  JPanel jPanel1 = new JPanel();
  JComboBox jComboBoxFractal = new JComboBox();
  JLabel jLabelDestination = new JLabel();
  JComboBox jComboBoxSource = new JComboBox();
  JLabel jLabelSource1 = new JLabel();
  JPanel jPanel4 = new JPanel();
  JPanel jPanelButtons = new JPanel();
  JButton jButtonSaveTimes = new JButton();
  JButton jButtonClose = new JButton();
  JButton jButtonResults = new JButton();
  FlowLayout flowLayout1 = new FlowLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  JButton jButtonSaveMeasurement = new JButton();

  /**
   * Inits the elements.
   */

  private void jbInit() throws Exception
  {
    // The icon is read from a path relative to the working directory.
    setIconImage(Toolkit.getDefaultToolkit().createImage("fcalc.png"));
    contentPane = (JPanel) getContentPane();
    titledBorder1 = new TitledBorder("");
    contentPane.setLayout(borderLayout1);
    // The later setSize call with the screen size replaces this size, so the window opens as large
    // as the screen.
    setSize(new Dimension(562, 376));
    setTitle("Measurement results");

    // Each showing of the window reruns this_componentShown, which refills the fractal box and
    // forgets the chosen save file.
    addComponentListener(new ComponentAdapter()
      {
        public void componentShown(ComponentEvent e)
        {
          this_componentShown(e);
        }
      });

    jPanel3.setLayout(borderLayout4);
    jPanel3.setMinimumSize(new Dimension(498, 50));
    jPanel3.setPreferredSize(new Dimension(698, 70));
    setSize(Toolkit.getDefaultToolkit().getScreenSize());
    jPanelBandwidth.setLayout(borderLayout2);
    jPanelLatency.setLayout(borderLayout3);
    // A 3 by 3 grid, one cell for each of the nine fractal time labels.
    gridLayout1.setRows(3);
    gridLayout1.setColumns(3);
    gridLayout1.setHgap(25);
    gridLayout1.setVgap(4);
    jPanelFractalTimes.setLayout(gridLayout1);
    jPanelMDSTime.setMinimumSize(new Dimension(250, 59));
    jPanelMDSTime.setPreferredSize(new Dimension(250, 59));
    jPanelMDSTime.setLayout(gridLayout2);
    gridLayout2.setRows(3);
    gridLayout2.setHgap(25);
    gridLayout2.setVgap(4);
    jPanelTimes.setLayout(flowLayout2);
    flowLayout2.setHgap(30);
    jLabelMdsTime.setMaximumSize(new Dimension(250, 17));
    jLabelMdsTime.setMinimumSize(new Dimension(250, 17));
    jLabelMdsTime.setPreferredSize(new Dimension(250, 17));
    jLabelMdsTime.setText("Getting the MDS results");
    jPanelComboBoxes.setLayout(flowLayout3);

    jComboBoxDestination.setMaximumSize(new Dimension(32767, 20));
    jComboBoxDestination.setMinimumSize(new Dimension(80, 20));
    jComboBoxDestination.setPreferredSize(new Dimension(180, 20));
    jPanel1.setMinimumSize(new Dimension(15, 10));
    jPanel1.setPreferredSize(new Dimension(15, 10));
    jComboBoxFractal.setPreferredSize(new Dimension(120, 20));
    // Lets the dropdown show every fractal without scrolling.
    jComboBoxFractal.setMaximumRowCount(FRACTAL_COUNT);

    // Each new selection reloads the source and destination boxes with that fractal's machines.
    jComboBoxFractal.addItemListener(new ItemListener()
      {
        public void itemStateChanged(ItemEvent e)
        {
          jComboBoxFractal_itemStateChanged(e);
        }
      });

    jComboBoxFractal.setMinimumSize(new Dimension(100, 20));
    jComboBoxFractal.setMaximumSize(new Dimension(32767, 20));
    jLabelDestination.setText("Destination machine");
    jComboBoxSource.setMaximumSize(new Dimension(32767, 20));
    jComboBoxSource.setMinimumSize(new Dimension(80, 20));
    jComboBoxSource.setPreferredSize(new Dimension(180, 20));
    jLabelSource1.setText("Source machine");
    jPanel4.setPreferredSize(new Dimension(20, 10));
    jPanel4.setMinimumSize(new Dimension(20, 10));
    jButtonSaveTimes.setMaximumSize(new Dimension(120, 20));
    jButtonSaveTimes.setMinimumSize(new Dimension(120, 20));
    jButtonSaveTimes.setPreferredSize(new Dimension(120, 22));
    jButtonSaveTimes.setToolTipText("Save the calculation times");
    jButtonSaveTimes.setText("Save Times");

    jButtonSaveTimes.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          jButtonSaveTimes_actionPerformed(e);
        }
      });

    jButtonClose.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          jButtonClose_actionPerformed(e);
        }
      });

    jButtonClose.setText("Close");
    jButtonClose.setPreferredSize(new Dimension(120, 22));
    jButtonClose.setMinimumSize(new Dimension(120, 20));
    jButtonClose.setMaximumSize(new Dimension(120, 20));
    jButtonResults.setMaximumSize(new Dimension(120, 20));
    jButtonResults.setMinimumSize(new Dimension(120, 20));
    jButtonResults.setPreferredSize(new Dimension(120, 22));
    jButtonResults.setText("View Results");

    jButtonResults.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          jButtonResults_actionPerformed(e);
        }
      });

    jButtonSaveMeasurement.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          jButtonSaveMeasurement_actionPerformed(e);
        }
      });

    jButtonSaveMeasurement.setText("Save Results");
    jButtonSaveMeasurement.setToolTipText("Save the measurement results");
    jButtonSaveMeasurement.setPreferredSize(new Dimension(120, 22));
    jButtonSaveMeasurement.setMinimumSize(new Dimension(120, 20));
    jButtonSaveMeasurement.setMaximumSize(new Dimension(120, 20));
    jPanelTimes.add(jPanelMDSTime, null);
    jPanelTimes.add(jPanelFractalTimes, null);
    jPanelFractalTimes.add(jLabelFTime1, null);
    jPanelFractalTimes.add(jLabelFTime2, null);
    jPanelFractalTimes.add(jLabelFTime3, null);
    jPanelFractalTimes.add(jLabelFTime4, null);
    jPanelFractalTimes.add(jLabelFTime5, null);
    jPanelFractalTimes.add(jLabelFTime6, null);
    jPanelFractalTimes.add(jLabelFTime7, null);
    jPanelFractalTimes.add(jLabelFTime8, null);
    jPanelFractalTimes.add(jLabelFTime9, null);
    // Index i holds the label of fractal i + 1, whatever order the panel and setText calls use;
    // setTimes and jButtonSaveTimes index this vector by fractal.
    fTimeLabels.add(0, jLabelFTime1);
    fTimeLabels.add(1, jLabelFTime2);
    fTimeLabels.add(2, jLabelFTime3);
    fTimeLabels.add(3, jLabelFTime4);
    fTimeLabels.add(4, jLabelFTime5);
    fTimeLabels.add(5, jLabelFTime6);
    fTimeLabels.add(6, jLabelFTime7);
    fTimeLabels.add(7, jLabelFTime8);
    fTimeLabels.add(8, jLabelFTime9);

    jLabelFTime5.setText("Fractal 5");
    jLabelFTime4.setText("Fractal 4");
    jLabelFTime3.setText("Fractal 3");
    jLabelFTime2.setText("Fractal 2");
    jLabelFTime1.setText("Fractal 1");
    jLabelFTime6.setText("Fractal 6");
    jLabelFTime7.setText("Fractal 7");
    jLabelFTime8.setText("Fractal 8");
    jLabelFTime9.setText("Fractal 9");
    // Selection boxes and buttons go at the top, the time labels at the bottom and the chart tabs
    // in the center.
    contentPane.add(jPanel3, "North");
    jPanelButtons.setLayout(flowLayout1);
    jPanelButtons.add(jButtonResults, null);
    jPanelButtons.add(jButtonSaveMeasurement, null);
    jPanelButtons.add(jButtonSaveTimes, null);
    jPanelButtons.add(jButtonClose, null);
    jPanelComboBoxes.add(jComboBoxFractal, null);
    jPanelComboBoxes.add(jPanel1, null);
    jPanelComboBoxes.add(jLabelSource1, null);
    jPanelComboBoxes.add(jComboBoxSource, null);
    jPanelComboBoxes.add(jPanel4, null);
    jPanelComboBoxes.add(jLabelDestination, null);
    jPanelComboBoxes.add(jComboBoxDestination, null);
    jPanel3.add(jPanelComboBoxes, "North");
    jPanel3.add(jPanelButtons, "Center");

    contentPane.add(jPanelTimes, "South");

    // Charts start without data until setTimes or View Results replaces them.
    bwChart = ChartFactory.createTimeSeriesChart("Bandwidth", "Time", "Mbit/s",
        null, true);
    lChart = ChartFactory.createTimeSeriesChart("Latency", "Time", "ms", null,
        true);

    bwChart.getPlot().getAxis(1).setLabelInsets(insets);
    lChart.getPlot().getAxis(1).setLabelInsets(insets);

    jTabbedPaneSniffer.add(jPanelBandwidth, "Bandwidth");
    jTabbedPaneSniffer.add(jPanelLatency, "Latency");
    contentPane.add(jTabbedPaneSniffer, "Center");

    // The panels stay in the tabs for the window's lifetime; later results are shown by calling
    // setChart on them.
    lPanel = new JFreeChartPanel(lChart);
    bwPanel = new JFreeChartPanel(bwChart);

    jPanelBandwidth.add(bwPanel, "Center");
    jPanelLatency.add(lPanel, "Center");

    jPanelMDSTime.add(jLabelMdsTime, null);
  }

  /**
   * Event handler.
   */

  void this_componentShown(ComponentEvent e)
  {
    // Forgetting the file makes the next save ask for a file and write a new header.
    fileCreated = false;
    setFractals();
  }

  /**
   * Inits the combobox for showing the fractals.
   */

  public void setFractals()
  {
    // Removing the items leaves no selection, a case the item listener checks for.
    jComboBoxFractal.removeAllItems();

    // Items must read "Fractal N", because the item listener and jButtonSaveMeasurement parse the
    // number after the 8-character "Fractal " prefix.
    for(int i = 0; i < fractalCount; i++)
      jComboBoxFractal.addItem("Fractal " + (i + 1));
  }

  /**
   * Inits the combobox for showing the selected computers.
   */

  public void setComputers(Vector computers)
  {
    // Both boxes are rebuilt from the same list, so a source and destination that pick the same
    // entry hold the same object.
    jComboBoxDestination.removeAllItems();
    jComboBoxSource.removeAllItems();
    Vector machines;

    if(computers != null)
    {
      // Works on a copy, so inserting the local host does not change the caller's vector.
      machines = new Vector();
      machines.addAll(computers);

      // if the selected machines don't contain local host, local host is
      // added as the first machine
      if(!isWindows)
      {
        boolean distributedOnLocal = false;

        for(int i = 0; i < machines.size(); i++)
        {
          // A name counts as local if it begins with hostname, so a longer name such as hostname
          // plus a domain suffix also matches.
          if(((String) machines.get(i)).startsWith(hostname))
            distributedOnLocal = true;
        }

        // The local host becomes the first entry, ahead of the calculation machines.
        if(!distributedOnLocal)
          machines.add(0, hostname);
      }

      // Each machine is added to both boxes in the same order.
      for(int i = 0; i < machines.size(); i++)
      {
        jComboBoxDestination.addItem(machines.get(i));
        jComboBoxSource.addItem(machines.get(i));
      }
    }
    else
    {
      // if <code>computers</code> is null then the calculation was local
      jComboBoxDestination.addItem("Local");
      jComboBoxSource.addItem("Local");
    }
  }

  /**
   * Sets the number of the fractals to be shown.
   */

  public void setFractalCount(int fractals)
  {
    // Only stored; it takes effect at the next setFractals call and in the machine list createFile
    // writes.
    fractalCount = fractals;
  }

  /**
   * Halts the NWS sensor
   */

  public void haltActivity()
  {
    try
    {
      // If startActivity never created a sensor, or halting fails, the exception is ignored.
      sensor.haltActivity(NAME);
    }
    catch(Exception e)
    {}
  }

  /**
   * Starts the NWS measurement activity between the given machines.
   */

  public void startActivity(Vector allMachines, int period)
  {
    // A clique needs at least two members; with fewer, nothing starts and period keeps its old
    // value.
    if(allMachines.size() < 2)
      return;

    this.period = period;
    // The sensor on the first machine is asked to run the activity.
    sensor = new NwsSensor((String) allMachines.elementAt(0), PORT);
    // One "member" attribute per machine plus a trailing "period" attribute, so three machines
    // give four attributes.
    NwsNameServer.Attribute attr[] = new NwsNameServer.Attribute[allMachines.size()
        + 1];

    for(int i = 0; i < allMachines.size(); i++)
      attr[i] = new NwsNameServer.Attribute("member", (String) allMachines.elementAt(i));

    // The period is in seconds and is reused by setTimes to work out how many values to fetch.
    attr[allMachines.size()] = new NwsNameServer.Attribute("period",
        String.valueOf(period));

    try
    {
      // Registers a "clique" activity running "tcpMessageMonitor" under NAME; a failure is only
      // printed, and period stays set.
      sensor.startActivity(NAME, "clique", "tcpMessageMonitor", attr);
    }
    catch(Exception e)
    {
      System.out.println(e.toString());
    }
  }

  /**
   * Shows the chart and gets values from NWS server.
   */

  void jButtonResults_actionPerformed(ActionEvent e)
  {
    // Reference comparison works because both boxes hold the same objects; with both boxes empty
    // both selections are null, so this check also stops before toString.
    if(jComboBoxSource.getSelectedItem() == jComboBoxDestination.getSelectedItem())
    {
      JOptionPane.showMessageDialog(null,
        "The destination and source machine can't be the same");

      return;
    }

    // The text shown in the boxes is passed to NWS as the machine names.
    String from = jComboBoxSource.getSelectedItem().toString();
    String to = jComboBoxDestination.getSelectedItem().toString();
    // One series, named after the pair, so each data array has a single series at index 0.
    String[] series = { from + " - " + to };
    // Nothing is left to save until both queries have answered.
    newNwsData = false;

    // the bandwidth chart
    nwsClient = new NwsClient(nwsServer, 1711);
    // Fetches count values, as computed by setTimes; count stays 0 until setTimes has run.
    nwsClient.query("band", from, to, count);
    // A failed query has shown its error and left no data.
    if(nwsClient.getData() == null)
      return;
    // The array is indexed as [series][point][0 for time, 1 for value], as jButtonSaveMeasurement
    // reads it.
    bandwidth = nwsClient.getData().getData();
    DefaultXYDataset bwData = new DefaultXYDataset(series, bandwidth);
    bwChart = ChartFactory.createTimeSeriesChart("Bandwidth", "Time", "Mbit/s",
        bwData, true);
    bwChart.getPlot().getAxis(1).setLabelInsets(insets);

    // the latency chart
    nwsClient.query("latency", from, to, count);
    if(nwsClient.getData() == null)
      return;
    latency = nwsClient.getData().getData();
    DefaultXYDataset lData = new DefaultXYDataset(series, latency);
    lChart = ChartFactory.createTimeSeriesChart("Latency", "Time", "ms", lData,
        true);
    lChart.getPlot().getAxis(1).setLabelInsets(insets);

    // Both charts are swapped in only after both queries succeed; if the latency query fails, the
    // old charts stay and newNwsData stays false.
    bwPanel.setChart(bwChart);
    lPanel.setChart(lChart);
    // Marks the fetched arrays as not yet saved.
    newNwsData = true;
  }

  /**
   * Changes the destination computers according to the selected fractal.
   */

  void jComboBoxFractal_itemStateChanged(ItemEvent e)
  {
    // Removing all items fires this listener with no selection, which has no number to read.
    if(jComboBoxFractal.getSelectedItem() == null)
      return;

    // Reads the single digit after "Fractal ", so "Fractal 3" gives 3 and index 2 is passed to the
    // parent.
    int number = Integer.parseInt(jComboBoxFractal
        .getSelectedItem().toString().substring(8, 9));

    // A null vector means that fractal was calculated locally, which setComputers shows as
    // "Local".
    Vector vector = parentFrame.getSelectedComputers(number - 1);
    setComputers(vector);
  }

  /**
   * Takes the calculation times as parameters. Called from the parent frame.
   */

  public void setTimes(Vector times, String mdsTime, long nwsTime)
  {
    // Each label keeps its fixed text and appends the time, which jButtonSaveTimes writes out as
    // is.
    jLabelMdsTime.setText("Getting the MDS results   " + mdsTime);

    // times must hold no more entries than there are labels; entry i goes to the label of fractal
    // i + 1.
    for(int i = 0; i < times.size(); i++)
    {
      ((JLabel) fTimeLabels.get(i)).setText("Fractal " + (i + 1) + "    "
        + times.get(i));
      ((JLabel) fTimeLabels.get(i)).setVisible(true);
    }

    // Hidden labels mark fractals without a time, and jButtonSaveTimes skips them.
    for(int i = times.size(); i < FRACTAL_COUNT; i++)
    {
      ((JLabel) fTimeLabels.get(i)).setVisible(false);
    }

    // Guards the division below when startActivity never set a period; the value 1 then stays for
    // later calls.
    if(period == 0)
      period = 1;

    // the number of values that will be fetched from NWS for each each series
    count = (int) (nwsTime / 1000 / period);

    // nwsTime is in milliseconds and period in seconds, so 65000 ms with period 10 gives 6,
    // lowered here to 5; a result of 0 or 1 is kept as is.
    if(count > 1)
      count--;

    // Clears charts left from earlier results, so the new times are not shown beside old
    // measurements.
    emptyCharts();
  }

  /**
   * Creates empty charts.
   */

  public void emptyCharts()
  {
    // Both new charts are built without data.
    bwChart = ChartFactory.createTimeSeriesChart("Bandwidth", "Time", "Mbit/s",
        null, true);
    lChart = ChartFactory.createTimeSeriesChart("Latency", "Time", "ms", null,
        true);
    bwPanel.setChart(bwChart);
    lPanel.setChart(lChart);
  }

  void jButtonClose_actionPerformed(ActionEvent e)
  {
    // The window is only hidden and can be shown again; showing it then resets the save file.
    hide();
  }

  void jButtonSaveTimes_actionPerformed(ActionEvent e)
  {
    // The first save after a showing asks for a file and writes the header.
    if(!fileCreated)
      createFile();

    // Still null when the dialog was cancelled before any file was chosen, or after a failed
    // header write.
    if(saveFile == null)
      return;

    try
    {
      // Append mode keeps the header and earlier saves in the file.
      writer = new FileWriter(saveFile.getAbsolutePath(), true);
      bwriter = new BufferedWriter(writer);
      bwriter.write(ls + "TIMES" + ls);
      bwriter.write(jLabelMdsTime.getText() + ls);

      // Only visible labels are written, that is, the fractals passed to the last setTimes.
      for(int i = 0; i < FRACTAL_COUNT; i++)
      {
        if(((JLabel) fTimeLabels.get(i)).isVisible())
          bwriter.write(((JLabel) fTimeLabels.get(i)).getText() + ls);
      }

      bwriter.flush();

      if(bwriter != null)
        bwriter.close();
    }
    catch(IOException io_e)
    {
      System.out.println(io_e.getMessage());
      closeAfterFailure(io_e);
      return;
    }

    // Shown only when every write succeeded; a failure has already shown its own message.
    JOptionPane.showMessageDialog(this,
      "Calculation times saved to the file " + saveFile.getAbsolutePath());
  }

  void jButtonSaveMeasurement_actionPerformed(ActionEvent e)
  {
    if(!fileCreated)
      createFile();

    if(saveFile == null)
      return;

    // Kept before the write block clears newNwsData, to choose the message shown at the end.
    boolean saved = newNwsData;

    try
    {
      // The file is opened even without new data; then nothing is appended.
      writer = new FileWriter(saveFile.getAbsolutePath(), true);
      bwriter = new BufferedWriter(writer);

      if(newNwsData)
      {
        // The heading and the fractal number share one line; substring(8) takes everything after
        // "Fractal ".
        bwriter.write(ls + "MEASUREMENT RESULTS ");
        bwriter.write("Fractal "
          + jComboBoxFractal.getSelectedItem().toString().substring(8));

        bwriter.write(ls + "Bandwidth: " + nwsClient.getFromTo() + ls);

        // One line per point, time then value with two spaces between, taken from the single
        // series at index 0.
        for(int i = 0; i < bandwidth[0].length; i++)
          bwriter.write(bandwidth[0][i][0] + "  " + bandwidth[0][i][1] + ls);

        bwriter.write(ls + "Latency: " + nwsClient.getFromTo() + ls);

        for(int i = 0; i < latency[0].length; i++)
          bwriter.write(latency[0][i][0] + "  " + latency[0][i][1] + ls);

        // Cleared only after a successful write, so a failed write leaves the data marked for
        // another try.
        newNwsData = false;
      }

      bwriter.flush();

      if(bwriter != null)
        bwriter.close();
    }
    catch(IOException io_e)
    {
      System.out.println(io_e.getMessage());
      closeAfterFailure(io_e);
      return;
    }

    // Reports whether data was written, based on the flag read before saving.
    JOptionPane.showMessageDialog(this, saved
      ? "Measurement data saved to the file " + saveFile.getAbsolutePath()
      : "No new measurement data to save");
  }

  /**
   * Creates the file where the times will be saved.
   */

  void createFile()
  {
    FileDialog fdialog = new FileDialog(this, "Save", FileDialog.SAVE);
    // The dialog is modal, so the file and directory are read only after it closes.
    fdialog.show();

    String fileName = fdialog.getFile();
    String path = fdialog.getDirectory();

    // A cancelled dialog leaves fileCreated false, so the next save asks again.
    if(fileName == null)
      return;

    saveFile = new File(path + fileName);

    // The existing file is deleted so the header below starts an empty file instead of being
    // appended to old content.
    if(saveFile.exists())
    {
      saveFile.delete();
      saveFile = new File(path + fileName);
    }

    // Set before writing, so only the catch below undoes it.
    fileCreated = true;

    try
    {
      writer = new FileWriter(saveFile.getAbsolutePath(), true);
      bwriter = new BufferedWriter(writer);

      // creates the fractal properties header
      bwriter.write(ls + "FRACTAL PROPERTIES" + ls);
      // Names and values are paired by index, one "name : value" line each.
      String[] properties = parentFrame.getParameters();
      String[] propertyNames = parentFrame.getParameterNames();

      for(int i = 0; i < propertyNames.length; i++)
      {
        bwriter.write(propertyNames[i] + " " + ": ");
        bwriter.write(properties[i] + " " + ls);
      }

      // the header for the machines
      bwriter.write(ls + "MACHINES");

      Vector v;

      // One line per fractal, listing its machines separated by spaces, or "Local" when the parent
      // returns null.
      for(int i = 0; i < fractalCount; i++)
      {
        // get the selected machines and write them to the file
        v = parentFrame.getSelectedComputers(i);
        bwriter.write(ls + "Fractal " + (i + 1) + ": ");

        if(v == null)
          bwriter.write("Local");
        else
        {
          for(int j = 0; j < v.size(); j++)
            bwriter.write(v.get(j).toString() + " ");
        }
      }

      bwriter.write(ls);
      bwriter.flush();

      if(bwriter != null)
        bwriter.close();
    }
    catch(IOException io_e)
    {
      System.out.println(io_e.getMessage());
      // Runs before saveFile is cleared, because its message reads the file's path.
      closeAfterFailure(io_e);
      // nothing is appended to a file without its header; the next save asks for a file again
      fileCreated = false;
      // A file without its full header is dropped, so the next save starts over with a new file.
      saveFile = null;
    }
  }

  /**
   * Closes the writer of a failed save, so that the file is not left open, and tells the user.
   */
  void closeAfterFailure(IOException io_e)
  {
    try
    {
      // Closes the writer of the failed save; an error while closing is ignored so the user still
      // gets the message.
      if(bwriter != null)
        bwriter.close();
    }
    catch(IOException close_e)
    {}

    // saveFile is non-null at every call, since each caller checks or sets it before writing.
    JOptionPane.showMessageDialog(this, "Saving to the file " + saveFile.getAbsolutePath()
      + " failed: " + io_e.getMessage());
  }

  protected void processWindowEvent(WindowEvent e)
  {
    // Receives window events only because each constructor enabled WINDOW_EVENT_MASK.
    super.processWindowEvent(e);

    // Closing the window hides it like the Close button, so the frame and its state remain for the
    // parent to show again.
    if(e.getID() == WindowEvent.WINDOW_CLOSING)
      hide();
  }
}
