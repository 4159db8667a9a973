/*
 * Builds the main window of a fractal calculator, whose toolbar buttons and menu items route to
 * shared handlers that open dialogs, start or stop a calculation and show timing results. At
 * construction it asks an MDS server for compute resources and builds one DBVisualizer panel per
 * fractal in a grid. Starting a calculation hands the selected computers to FrameSniffer, sends
 * remote work to GlobusClient when any computer is selected, and creates one Parser per panel.
 * Panels, parsers and dialog tabs are all indexed by fractal number, so panels must be built for
 * the current count before any handler indexes into them. The calculating flag, set at start and
 * cleared in calculationFinished, decides the button states and is passed to each dialog.
 */
package unnamed;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import org.globus.mds.MDS;
import org.globus.mds.MDSException;

public class FrameUI extends JFrame {
  public final static int MAX_FRACTALS = 9; 
  /**
   * Static, so every FrameUI and the static getFractals share one count; jbInit resets it to 1.
   */
  private static int fractals;
  /**
   * Names taken from the MDS search; each ComputerTab receives this same vector, and setHostname
   * matches against it.
   */
  private Vector computers = new Vector();
  /**
   * One DBVisualizer per fractal, where element i belongs to fractal i+1; replaced wholesale by
   * createFractalPanels.
   */
  Vector panels = new Vector();
  /**
   * Parallel to panels: element i drives the visualizer at the same index.
   */
  private Vector parsers = new Vector();
  /**
   * Starts true, so the first opening of the computers dialog builds its tabs.
   */
  private static boolean fractalNumberChanged = true;
  /**
   * Cleared at each start, so the next start rebuilds the panels unless something rebuilt them in
   * between.
   */
  private boolean panelsCreated = false;
  /**
   * True from buttonStart_actionPerformed until calculationFinished.
   */
  private boolean calculating = false;
  boolean isWindows = true;
  /**
   * Stays empty on Windows, because setHostname is only called on other systems.
   */
  private String hostname = "";
  private GlobusClient globusClient = new GlobusClient();
  /**
   * Measures only the MDS search in askAvailableComputers.
   */
  private MyTimer mdsTimer = new MyTimer();
  /**
   * Runs from a start until calculationFinished; its milliseconds go to the results view.
   */
  private MyTimer nwsTimer = new MyTimer();

  Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

  DialogFractals dialogFractals = new DialogFractals();
  DialogProperties dialogProperties = new DialogProperties();
  DialogComputers dialogComputers = new DialogComputers();
  DialogOptions dialogOptions = new DialogOptions();
  FrameSniffer frameSniffer;

  JPanel contentPane;
  Border border1;
  BorderLayout borderLayout1 = new BorderLayout();

  JPanel jPanelFractals = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  MenuBar menuBar1 = new MenuBar();
  Menu menuFile = new Menu();
  Menu menuFractals = new Menu();
  Menu menuCalculation = new Menu();
  Menu menuHelp = new Menu();
  MenuItem menuItemExit = new MenuItem();
  MenuItem menuItemMachines = new MenuItem();
  MenuItem menuItemFractals = new MenuItem();
  MenuItem menuItemNumber = new MenuItem();
  MenuItem menuItemStart = new MenuItem();
  MenuItem menuItemStop = new MenuItem();
  MenuItem menuItemHtopics = new MenuItem();
  MenuItem menuItemAbout = new MenuItem();

  JButton buttonStop = new JButton(new ImageIcon("stop.gif"));
  JButton buttonFractal = new JButton(new ImageIcon("fractal2.gif"));
  JButton buttonMachines = new JButton(new ImageIcon("machines.gif"));
  JButton buttonStart = new JButton(new ImageIcon("start3.gif"));
  JButton buttonNumber = new JButton(new ImageIcon("number.gif"));
  JButton buttonSniffer = new JButton(new ImageIcon("sniffer.png"));
  FlowLayout flowLayout1 = new FlowLayout();
  FlowLayout flowLayout2 = new FlowLayout();
  FlowLayout flowLayout3 = new FlowLayout();
  Menu menuSniffer = new Menu();
  GridLayout gridLayout1 = new GridLayout(0, 1);
  MenuItem menuItemResults = new MenuItem();
  MenuItem menuItemOptions = new MenuItem();

  public FrameUI() {

    // Makes Swing call processWindowEvent for window events, which is where the close button exits
    // the program.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      // If setup throws, the trace is printed and the frame keeps whatever was built before the
      // failure.
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception {

    fractals = 1;
    dialogFractals.setResizable(false);
    dialogFractals.setModal(true);
    dialogFractals.setLocation(screenSize.width / 2 - dialogFractals.getWidth() / 2, screenSize.height / 2 - dialogFractals.getHeight() / 2);
    dialogFractals.setSize(397,280);
    dialogProperties.setLocation(screenSize.width / 2 - dialogProperties.getWidth() / 2, screenSize.height / 2 - dialogProperties.getHeight() / 2);
    dialogProperties.setSize(485,430);
    dialogComputers.setSize(535,420);
    dialogComputers.setLocation(screenSize.width / 2 - dialogComputers.getWidth() / 2, screenSize.height / 2 - dialogComputers.getHeight() / 2);

    buttonStart.setAlignmentY((float) 0.0);
    buttonStart.setBorder(BorderFactory.createEtchedBorder());

    this.setIconImage(Toolkit.getDefaultToolkit().createImage("fcalc.png"));
    contentPane = (JPanel) this.getContentPane();
    border1 = BorderFactory.createBevelBorder(BevelBorder.RAISED, Color.white, Color.white, new Color(148, 145, 140), new Color(103, 101, 98));
    contentPane.setLayout(borderLayout1);
    this.setTitle("Fractal Calculator");
    contentPane.setBackground(SystemColor.text);
    jPanelFractals.setMinimumSize(new Dimension(14, 14));
    jPanelFractals.setPreferredSize(new Dimension(14, 14));
    jPanelFractals.setLayout(gridLayout1);
    jPanel2.setAlignmentX((float) 0.0);
    jPanel2.setAlignmentY((float) 0.0);
    jPanel2.setBorder(BorderFactory.createEtchedBorder());
    jPanel2.setPreferredSize(new Dimension(200, 45));
    jPanel2.setLayout(flowLayout1);
    menuFile.setLabel("File");
    menuItemExit.setLabel("Exit");
    // AWT menu shortcuts use the platform menu modifier, so this is Ctrl+X on Windows.
    menuItemExit.setShortcut(new MenuShortcut(KeyEvent.VK_X));
    menuItemExit.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuItemExit_actionPerformed(e);
      }
    });
    menuFractals.setLabel("Fractals");
    menuItemMachines.setLabel("Computers...");
    menuItemMachines.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuItemMachines_actionPerformed(e);
      }
    });
    menuItemFractals.setLabel("Properties...");
    menuItemFractals.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuItemFractals_actionPerformed(e);
      }
    });
    menuItemNumber.setLabel("Number...");
    menuItemNumber.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuItemNumber_actionPerformed(e);
      }
    });
    menuCalculation.setLabel("Calculation");
    menuItemStart.setLabel("Start");
    menuItemStart.setShortcut(new MenuShortcut(KeyEvent.VK_S));
    // The Start menu item and the Start button share one handler; Stop does the same below.
    menuItemStart.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        buttonStart_actionPerformed(e);
      }
    });
    menuItemStop.setLabel("Stop");
    menuItemStop.setShortcut(new MenuShortcut(KeyEvent.VK_C));
    menuItemStop.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        buttonStop_actionPerformed(e);
      }
    });
    menuHelp.setLabel("Help");
    menuItemHtopics.setLabel("Help Topics...");
    menuItemHtopics.setShortcut(new MenuShortcut(KeyEvent.VK_H));    
    menuItemHtopics.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            menuItemHtopics_actionPerformed(e);
          }
        });
    menuItemAbout.setLabel("About...");
    menuItemAbout.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuItemAbout_actionPerformed(e);
      }
    });
    buttonFractal.setAlignmentY((float) 0.0);
    buttonFractal.setBorder(BorderFactory.createEtchedBorder());
    buttonFractal.setMinimumSize(new Dimension(40, 40));
    buttonFractal.setPreferredSize(new Dimension(40, 40));
    buttonFractal.setToolTipText("Set the fractal properties");
    // Toolbar buttons reuse the menu handlers, so a change to a handler affects both entries.
    buttonFractal.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuItemFractals_actionPerformed(e);
      }
    });
    buttonStop.setAlignmentY((float) 0.0);
    buttonStop.setBorder(BorderFactory.createEtchedBorder());
    buttonStop.setMinimumSize(new Dimension(40, 40));
    buttonStop.setPreferredSize(new Dimension(40, 40));
    buttonStop.setToolTipText("Stop the visualization");
    buttonStop.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        buttonStop_actionPerformed(e);
      }
    });
    flowLayout1.setAlignment(FlowLayout.LEFT);
    flowLayout1.setHgap(0);
    flowLayout1.setVgap(0);
    buttonMachines.setBorder(BorderFactory.createEtchedBorder());
    buttonMachines.setMaximumSize(new Dimension(40, 40));
    buttonMachines.setMinimumSize(new Dimension(40, 40));
    buttonMachines.setPreferredSize(new Dimension(40, 40));
    buttonMachines.setToolTipText("Select the calculating machines");
    buttonMachines.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuItemMachines_actionPerformed(e);
      }
    });
    buttonStart.setMinimumSize(new Dimension(40, 40));
    buttonStart.setPreferredSize(new Dimension(40, 40));
    buttonStart.setToolTipText("Start the calculation");
    buttonStart.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        buttonStart_actionPerformed(e);
      }
    });
    jPanel3.setAlignmentX((float) 0.0);
    jPanel3.setAlignmentY((float) 0.0);
    jPanel3.setMinimumSize(new Dimension(100, 45));
    jPanel3.setPreferredSize(new Dimension(160, 40));
    jPanel3.setLayout(flowLayout2);
    jPanel4.setAlignmentX((float) 0.0);
    jPanel4.setAlignmentY((float) 0.0);
    jPanel4.setMinimumSize(new Dimension(100, 40));
    jPanel4.setPreferredSize(new Dimension(120, 40));
    jPanel4.setLayout(flowLayout3);
    flowLayout2.setAlignment(FlowLayout.LEFT);
    flowLayout2.setHgap(0);
    flowLayout2.setVgap(0);
    flowLayout3.setAlignment(FlowLayout.LEFT);
    flowLayout3.setHgap(0);
    flowLayout3.setVgap(0);
    buttonNumber.setBorder(BorderFactory.createEtchedBorder());
    buttonNumber.setMaximumSize(new Dimension(40, 40));
    buttonNumber.setMinimumSize(new Dimension(40, 40));
    buttonNumber.setPreferredSize(new Dimension(40, 40));
    buttonNumber.setToolTipText("Choose the number of the fractals");
    buttonNumber.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuItemNumber_actionPerformed(e);
      }
    });
    buttonSniffer.setToolTipText("View the measurement results");
    buttonSniffer.setPreferredSize(new Dimension(40, 40));
    buttonSniffer.setMinimumSize(new Dimension(40, 40));
    buttonSniffer.setBorder(BorderFactory.createEtchedBorder());
    buttonSniffer.setAlignmentY((float) 0.0);
    buttonSniffer.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        buttonSniffer_actionPerformed(e);
      }
    });
    menuSniffer.setLabel("Measurement");
    menuSniffer.setActionCommand("");
    menuItemResults.setLabel("View Results");
    menuItemResults.setActionCommand("");
    menuItemResults.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Shares its handler with buttonSniffer, and enableStartAndSniffer enables or disables the
        // two together.
        buttonSniffer_actionPerformed(e);
      }
    });
    menuItemOptions.setLabel("Options");
    menuItemOptions.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuItemOptions_actionPerformed(e);
      }
    });
    // Stops the running calculation on close; processWindowEvent calls super first, which
    // dispatches to this listener before System.exit runs.
    this.addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        this_windowClosing(e);
      }
    });
    contentPane.add(jPanelFractals, BorderLayout.CENTER);
    contentPane.add(jPanel2, BorderLayout.NORTH);
    jPanel2.add(jPanel3, null);
    jPanel3.add(buttonNumber, null);
    jPanel3.add(buttonFractal, null);
    jPanel3.add(buttonMachines, null);
    jPanel2.add(jPanel4, null);
    jPanel4.add(buttonStart, null);
    jPanel4.add(buttonStop, null);
    jPanel2.add(buttonSniffer, null);
    menuBar1.add(menuFile);
    menuBar1.add(menuFractals);
    menuBar1.add(menuCalculation);
    menuBar1.add(menuSniffer);
    menuBar1.add(menuHelp);
    menuFile.add(menuItemOptions);
    menuFile.add(menuItemExit);
    menuFractals.add(menuItemNumber);
    menuFractals.add(menuItemFractals);
    menuFractals.add(menuItemMachines);
    menuCalculation.add(menuItemStart);
    menuCalculation.add(menuItemStop);
    menuHelp.add(menuItemHtopics);
    menuHelp.addSeparator();
    menuHelp.add(menuItemAbout);
    menuSniffer.add(menuItemResults);

    this.setMenuBar(menuBar1);

    // Nothing can be started yet: Start is enabled only after the computers dialog reports it is
    // ready.
    enableStop(false);
    enableStartAndSniffer(false);
    // Must come before setHostname, whose matching loop needs the MDS names, and before the
    // computers dialog first builds its tabs.
    askAvailableComputers();

    createFractalPanels();

    // Any os.name beginning with "Win" counts as Windows; elsewhere the local host name is looked
    // up.
    if (System.getProperty("os.name").startsWith("Win")) isWindows = true;
    else {
      isWindows = false;
      setHostname();
    }

    // Built after setHostname so it gets the matched full name; the NWS server is read from the
    // options only here.
    frameSniffer = new FrameSniffer(hostname,isWindows,dialogOptions.getNwsServer(),this);

    globusClient.setProxyAndServer();

  }

  /**
   * hostname is reassigned inside the loop, so each later entry is compared with the name chosen
   * so far. If the lookup fails, the earlier value is kept and no computer is matched.
   */
  public void setHostname() {

    try {
      hostname = java.net.InetAddress.getLocalHost().getHostName();
    }
    catch(Exception e) {System.out.println(e.getMessage()); return;}

    // prefer the full name of a matching computer found in MDS
    for(int i=0;i<computers.size();i++)
      if (((String)computers.get(i)).startsWith(hostname)) hostname = (String)computers.get(i);

  }

  /**
   * Changing the count, for example from 3 to 5, marks the computer tabs for rebuilding and
   * disables Start and results until computers are chosen again for the new count.
   */
  public void setFractals(int number) {

    // If the count is unchanged, fractalNumberChanged keeps its value, so the computers dialog keeps
    // its existing tabs and selections, or still builds tabs it has not built yet. The panels are
    // rebuilt in either case.
    if (fractals!=number) {
      fractalNumberChanged = true;
      enableStartAndSniffer(false);
      fractals = number;
    }
    this.createFractalPanels();

  }

  public static int getFractals() {return fractals;}

  /**
   * Start and the results view are always toggled together.
   */
  public void enableStartAndSniffer(boolean b) {

    buttonStart.setEnabled(b);
    menuItemStart.setEnabled(b);
    buttonSniffer.setEnabled(b);
    menuItemResults.setEnabled(b);

  }

  public void enableStop(boolean b) {

    buttonStop.setEnabled(b);
    menuItemStop.setEnabled(b);

  }

  /**
   * Selection for one fractal, indexed from 0 like panels.
   */
  public java.util.Vector getSelectedComputers(int fractal) {

    return dialogComputers.getSelectedComputers(fractal);

  }

  /**
   * Gives the dialog the running state before showing it; dialogFractals is modal, so this call
   * blocks until it closes.
   */
  void menuItemNumber_actionPerformed(ActionEvent e) {

    dialogFractals.setOkButton(calculating);
    dialogFractals.show();

  }

  void menuItemFractals_actionPerformed(ActionEvent e) {

    dialogProperties.setOkButton(calculating);
    dialogProperties.show();

  }

  /**
   * Discards all visualizers and their contents, so calling this while a calculation runs leaves
   * the parsers drawing into panels that are no longer shown.
   */
  void createFractalPanels() {

    panels.clear();
    jPanelFractals.removeAll();
    System.gc();
    // The container stays hidden while its children are replaced and is shown again once all cells
    // are filled.
    jPanelFractals.setVisible(false);

    DBVisualizer visualizer;
    JPanel panel;

    // One fractal gets a single column, 2 to 4 get a 2x2 grid, and 5 or more get three columns
    // with as many rows as needed; for example, 7 fractals give 3 rows with 2 empty cells.
    if (getFractals() < 2) gridLayout1 = new GridLayout(0,1);
    else if (getFractals() < 5) gridLayout1 = new GridLayout(2,2);
    else gridLayout1 = new GridLayout(0,3);

    // The field is replaced above, so the new layout must be installed here or the old one stays
    // active.
    jPanelFractals.setLayout(gridLayout1); 

    for(int i=0;i<getFractals();i++) {
      visualizer = new DBVisualizer();
      panel = new JPanel();
      panel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),"Fractal "+(i+1)));
      panel.setLayout(new BorderLayout());
      // Added in loop order, so the index in panels matches the title number minus one.
      panels.addElement(visualizer);
      panel.add(visualizer,BorderLayout.CENTER);
      jPanelFractals.add(panel);
    }

    // fill the empty cells of the 2x2 grid
    if (getFractals()==2) {
      JPanel padding = new JPanel();
      JPanel padding2 = new JPanel();
      jPanelFractals.add(padding);
      jPanelFractals.add(padding2);
    }

    jPanelFractals.setVisible(true);
    panelsCreated = true;

  }

  /**
   * Tabs are rebuilt only when the fractal count has changed, so earlier selections survive
   * reopening the dialog.
   */
  void menuItemMachines_actionPerformed(ActionEvent e) {

    dialogComputers.setOkButton(calculating);
    if (fractalNumberChanged) {
      dialogComputers.removeTabsFromPanel();
      ComputerTab compTab;
      for(int i=0;i<getFractals();i++) {
        compTab = new ComputerTab(computers);
        dialogComputers.addTabToPanel("Frac "+(i+1),compTab);
        compTab.setVisible(true);
      }
      fractalNumberChanged = false;
    }
    // The Start state below is read as soon as show returns.
    dialogComputers.show();

    // During a calculation Start stays disabled whatever the dialog reports.
    if(!calculating) {
      buttonStart.setEnabled(dialogComputers.readyToCalculate());
      menuItemStart.setEnabled(dialogComputers.readyToCalculate());
    }

  }

  /**
   * Runs once from jbInit and appends to computers without clearing it; later changes to the MDS
   * server in the options have no effect until a new frame is built.
   */
  void askAvailableComputers() {

    MDS mds = new MDS(dialogOptions.getMdsServer(),"2118");
    try {

      mds.connect();

      String bindDN = "o=Grid";
      Hashtable mdsResult;

      System.out.println("Getting results...");
      mdsTimer.start();
      mdsResult = mds.search(bindDN,"(objectclass=GlobusComputeResource)",2);
      mdsTimer.stop();
      mds.disconnect();

      // The connection is already closed here, so returning leaves computers empty and every
      // ComputerTab gets no names.
      if (mdsResult==null) {
        JOptionPane.showMessageDialog(null,"No machines were found or are available at the moment.");
        return;
      }

      java.util.Enumeration e = mdsResult.keys();

      // the value of the first attribute in each entry name is the computer
      while(e.hasMoreElements())
      {
          // Splitting on '=' and ',' turns an entry name like "hn=node1, o=Grid" into "hn",
          // "node1", ...; the second token, "node1", is kept. A name with fewer than two tokens
          // adds nothing.
          java.util.StringTokenizer st = new java.util.StringTokenizer(e.nextElement().toString(),"=,");
          if (st.hasMoreTokens()) st.nextToken();
          if (st.hasMoreTokens()) computers.add(st.nextToken());
      }

      System.out.println(mdsTimer.getTime());
      System.out.println("Getting MDS results done");
    }
    catch (MDSException e) {
      // A failing disconnect is ignored so the original LDAP message is still shown; names added
      // before the failure stay in computers.
      try { mds.disconnect(); } catch (MDSException ex) {}
      JOptionPane.showMessageDialog(this,"Error:"+e.getLdapMessage());
    }

  }

  /**
   * The steps run in order: lock the buttons, collect computers, make sure the panels exist, start
   * measuring, then start remote and local work.
   */
  void buttonStart_actionPerformed(ActionEvent e) {

    calculating = true;
    this.enableStartAndSniffer(false);
    this.enableStop(true);

    java.util.Vector comp = new java.util.Vector();
    comp.addAll(dialogComputers.getAllSelectedComputers());
    if (!panelsCreated) createFractalPanels();
    // Forces the next start to rebuild fresh panels, which clears the images from this run.
    panelsCreated = false;

    // On non-Windows systems the local host is measured along with the selected computers.
    if (!(this.isWindows)) comp.add(this.hostname);
    frameSniffer.startActivity(comp,dialogOptions.getPeriod());

    String[] param = dialogProperties.getRadianParameters();

    nwsTimer.start();

    // GlobusClient is only started when at least one remote computer is selected across all
    // fractals.
    if (dialogComputers.getAllSelectedComputers().size() > 0) globusClient.start(this.getFractals(),param);

    this.startLocalCalculation(param);

  }

  /**
   * Every panel gets a Parser and rendering values, but only fractals whose count is -1 start
   * computing here.
   */
  public void startLocalCalculation(String[] param) {

    parsers.clear();

    for(int i=0;i<getFractals();i++) {
      parsers.addElement(new Parser(((DBVisualizer)panels.elementAt(i)),param,isWindows));
      setRenderingValues(i);

      // -1 means the fractal is calculated locally
      if (dialogComputers.getCountOfSelectedComputers(i)==-1) {
        ((DBVisualizer)panels.elementAt(i)).startTimer();
        ((Parser)parsers.elementAt(i)).countFractal();
      }
    }

  }

  /**
   * The index must be a valid position in panels for the current fractal count.
   */
  public void startTimer(int index) {

    ((DBVisualizer)panels.elementAt(index)).startTimer();

  }

  /**
   * Copies the dialog colours and the first three rendering values onto one visualizer, so
   * getRenderingValues must return at least three elements.
   */
  public void setRenderingValues(int i) {

    DBVisualizer visualizer = (DBVisualizer)panels.elementAt(i);
    Color color = dialogProperties.getBgColor();
    visualizer.setBColor(color.getRed(),color.getBlue(),color.getGreen());
    color = dialogProperties.getFractalColor();
    visualizer.setOColor(color.getRed(),color.getBlue(),color.getGreen());
    double[] renderingValues = dialogProperties.getRenderingValues();
    visualizer.setRenderingAttributes(renderingValues[0],renderingValues[1],renderingValues[2]);

  }

  /**
   * Called from Stop and from the window close; it only resets local state and measurement, and
   * Stop stops the remote client itself.
   */
  public void calculationFinished() {

    nwsTimer.stop();
    frameSniffer.haltActivity();

    calculating = false;
    this.enableStartAndSniffer(true);
    this.enableStop(false);

  }

  void buttonStop_actionPerformed(ActionEvent e) {
    this.calculationFinished();
    // Local state is reset before the remote client is stopped.
    globusClient.stop();
  }

  /**
   * Collects one time per fractal in panel order, so panels must match the current count.
   */
  void buttonSniffer_actionPerformed(ActionEvent e) {

    java.util.Vector times = new java.util.Vector();

    for (int i=0;i<getFractals();i++) {
      DBVisualizer visualizer = (DBVisualizer)panels.elementAt(i);
      times.add(visualizer.getTime());
    }

    frameSniffer.setTimes(times,mdsTimer.getTime(),nwsTimer.getTimeInMillis());
    frameSniffer.setFractalCount(this.getFractals());
    // Only the selection of the first fractal is passed to the results view.
    frameSniffer.setComputers(dialogComputers.getSelectedComputers(0));
    frameSniffer.show();

  }

  String[] getParameters() {

    return dialogProperties.getParameters();

  }

  String[] getParameterNames() {

    return dialogProperties.getParameterNames();

  }

  /**
   * The MDS and NWS servers from this dialog are read only during setup, while the measurement
   * period is read at each start.
   */
  void menuItemOptions_actionPerformed(ActionEvent e) {

    dialogOptions.show();

  }

  void this_windowClosing(WindowEvent e) {

    this.calculationFinished();

  }

  void menuItemExit_actionPerformed(ActionEvent e) {

    // Exits at once without calling calculationFinished, unlike closing the window.
    System.exit(0);

  }

  protected void processWindowEvent(WindowEvent e) {

    super.processWindowEvent(e);
    // Exits after super has run the windowClosing listener, so the calculation is marked finished
    // first.
    if(e.getID() == WindowEvent.WINDOW_CLOSING) System.exit(0);

  }

  void menuItemHtopics_actionPerformed(ActionEvent e) {
    try {
      // Opens the bundled help page relative to the working directory; any failure is ignored, so
      // a missing page gives no message.
      BrowserLauncher.openURL("file://" + new java.io.File("help/index.html").getAbsolutePath());
    } catch (Exception ex) {
    }
  }

  void menuItemAbout_actionPerformed(ActionEvent e) {

    // Modal About dialog owned by this frame; show blocks until it is closed.
    DialogAbout dlg = new DialogAbout(this, "About Fractal Calculator",true);
    dlg.show();

  }

}
