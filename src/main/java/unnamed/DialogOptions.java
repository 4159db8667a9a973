/*
 * A modal dialog holds four settings for the grid calculation: NWS server, MDS server, executable
 * path and sniffer period. Each setting is kept in a private field and shown in a text field. The
 * getters return only the stored values: OK copies the texts into the fields, and Cancel copies
 * the fields back into the texts, so after either button closes the dialog the two agree.
 * GlobusClient reads getExecutable for every job it builds, so a new path takes effect on the next
 * start.
 */
package unnamed;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class DialogOptions extends JDialog {
  JPanel panel1 = new JPanel();
  JPanel jPanel1 = new JPanel();
  TitledBorder titledBorder1;
  JLabel jLabelNwsServer = new JLabel();
  XYLayout xYLayout3 = new XYLayout();
  JTextField jTextFieldNwsServer = new JTextField();
  JButton jButtonOk = new JButton();
  JButton jButtonCancel = new JButton();
  XYLayout xYLayout1 = new XYLayout();
  //Server for the NetworkWeatherService.
  private String nwsServer="gridhost.example";
  //Server for the MonitoringDiscoveryService.
  private String mdsServer="gridhost.example";
  //Executable for globus.
  private String executable="/home/user/fcalcD";
  //Value displayed on the 'period' text field.
  private int period=5;

  JTextField jTextFieldPeriod = new JTextField();
  JLabel jLabelPeriod = new JLabel();
  JTextField jTextFieldMdsServer = new JTextField();
  JLabel jLabelMdsServer = new JLabel();
  JTextField jTextFieldExecutable = new JTextField();
  JLabel jLabelExecutable = new JLabel();
  JPanel jPanel2 = new JPanel();

  public DialogOptions(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      jbInit();
      pack();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }
  public DialogOptions() {
    this(null, "", false);
  }
  void jbInit() throws Exception {
    titledBorder1 = new TitledBorder("");
    panel1.setLayout(xYLayout1);
    // jbInit runs after the super constructor, so this modal flag and the title below replace
    // whatever the caller passed.
    this.setModal(true);
    this.setTitle("Options");
    jPanel1.setBorder(BorderFactory.createEtchedBorder());
    jPanel1.setLayout(xYLayout3);
    jLabelNwsServer.setText("Name of the NWS server");
    // The fields are filled here with the committed values. Cancel fills them again, so cancelled
    // edits are not committed by the next OK.
    jTextFieldNwsServer.setText(nwsServer);
    jTextFieldNwsServer.setHorizontalAlignment(SwingConstants.RIGHT);
    jButtonOk.setMaximumSize(new Dimension(50, 27));
    jButtonOk.setMinimumSize(new Dimension(50, 27));
    jButtonOk.setPreferredSize(new Dimension(50, 27));
    jButtonOk.setText("OK");
    jButtonOk.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonOk_actionPerformed(e);
      }
    });
    jButtonCancel.setMaximumSize(new Dimension(50, 27));
    jButtonCancel.setMinimumSize(new Dimension(50, 27));
    jButtonCancel.setPreferredSize(new Dimension(50, 27));
    jButtonCancel.setText("Cancel");
    jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonCancel_actionPerformed(e);
      }
    });
    // The int is shown as decimal text, e.g. the default 5 appears as "5".
    jTextFieldPeriod.setText(""+period);
    jTextFieldPeriod.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabelPeriod.setText("Period for the sniffer");
    jTextFieldMdsServer.setHorizontalAlignment(SwingConstants.RIGHT);
    jTextFieldMdsServer.setText(mdsServer);
    jLabelMdsServer.setText("Name of the MDS server");
    jTextFieldExecutable.setText(executable);
    jTextFieldExecutable.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabelExecutable.setText("Executable file");
    getContentPane().add(panel1,  BorderLayout.CENTER);
    jPanel1.add(jLabelNwsServer,  new XYConstraints(4, 48, 150, 22));
    jPanel1.add(jTextFieldPeriod,  new XYConstraints(255, 11, 33, -1));
    jPanel1.add(jLabelMdsServer,  new XYConstraints(4, 89, 150, 22));
    jPanel1.add(jTextFieldNwsServer,  new XYConstraints(159, 50, 129, -1));
    jPanel1.add(jTextFieldMdsServer,  new XYConstraints(159, 91, 129, -1));
    jPanel1.add(jLabelExecutable,  new XYConstraints(4, 131, 111, 22));
    jPanel1.add(jLabelPeriod,  new XYConstraints(4, 13, 242, 20));
    jPanel1.add(jTextFieldExecutable,  new XYConstraints(122, 129, 166, -1));
    panel1.add(jButtonCancel,  new XYConstraints(191, 212, 146, 28));
    panel1.add(jButtonOk,  new XYConstraints(32, 212, 145, -1));
    panel1.add(jPanel2,  new XYConstraints(-1, 240, 373, 29));
    panel1.add(jPanel1,  new XYConstraints(32, 22, 302, 170));
  }
  /*******************************************************************
   *GETTERS
   *******************************************************************/
  public String getMdsServer(){return mdsServer;}
  /**
   * Edits typed into the dialog are not visible here until OK is pressed.
   */
  public String getNwsServer(){return nwsServer;}
  public int getPeriod(){return period;}
  public String getExecutable(){return executable;}

  /**
   * Nothing is committed: each text field is reset from its stored value, so if "host2" is typed
   * and Cancel pressed, the stored server name is what shows the next time the dialog opens.
   */
  void jButtonCancel_actionPerformed(ActionEvent e) {
    jTextFieldNwsServer.setText(nwsServer);
    jTextFieldMdsServer.setText(mdsServer);
    jTextFieldExecutable.setText(executable);
    jTextFieldPeriod.setText(""+period);
    hide();
  }
  /**
   * The three texts are stored as typed, without trimming or checks, so an empty field gives an
   * empty string to the getters.
   */
  void jButtonOk_actionPerformed(ActionEvent e) {
    nwsServer=jTextFieldNwsServer.getText();
    mdsServer=jTextFieldMdsServer.getText();
    executable=jTextFieldExecutable.getText();
    try{
      // Non-numeric text keeps the previous period, and the field shows it again. Zero and
      // negative numbers are accepted.
      period=Integer.parseInt(jTextFieldPeriod.getText());
    }catch(NumberFormatException ex){jTextFieldPeriod.setText(""+period);}
    // The dialog is only hidden, not disposed, so the stored values and text fields survive for
    // the next showing and for the getters.
    hide();
  }
}
