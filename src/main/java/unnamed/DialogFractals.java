/*
 * A modal dialog lets the user choose how many fractals to calculate, from 1 up to
 * FrameUI.MAX_FRACTALS, by picking from a combo box of numbers. OK reads the chosen text, turns it
 * into an int and hands it to ApplicationUI.frame.setFractals; Cancel only hides the dialog and
 * leaves the frame's count as it was. Callers use setOkButton to disable OK while a calculation
 * runs. The constructor builds the components in jbInit and then packs; an exception there is
 * printed and the dialog stays partly built.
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
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DialogFractals extends JDialog {
  JPanel panel1 = new JPanel();
  XYLayout xYLayout1 = new XYLayout();
  JPanel jPanel1 = new JPanel();
  JButton jButtonOk = new JButton();
  JButton jButtonCancel = new JButton();
  JComboBox jComboBoxNumber = new JComboBox();
  XYLayout xYLayout2 = new XYLayout();
  JLabel jLabel1 = new JLabel();
  JPanel jPanel2 = new JPanel();
  XYLayout xYLayout3 = new XYLayout();

  public DialogFractals(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      jbInit();
      pack();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }
  public DialogFractals() {
    this(null, "", false);
  }
  void jbInit() throws Exception {
    panel1.setLayout(xYLayout1);
    jPanel1.setAlignmentX(1.0f);
    jPanel1.setBorder(BorderFactory.createEtchedBorder());
    jPanel1.setLayout(xYLayout2);
    jButtonOk.setMaximumSize(new Dimension(73, 27));
    jButtonOk.setMinimumSize(new Dimension(73, 27));
    jButtonOk.setPreferredSize(new Dimension(73, 27));
    jButtonOk.setText("OK");
    jButtonOk.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonOk_actionPerformed(e);
      }
    });
    jButtonCancel.setText("Cancel");
    jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonCancel_actionPerformed(e);
      }
    });
    jLabel1.setText("Choose the number of the fractals");
    // Runs after the super constructor, so the dialog is modal and titled this way even when the
    // caller passed false or another title, as the no-argument constructor does.
    this.setModal(true);
    this.setTitle("Number of the Fractals");
    jPanel2.setLayout(xYLayout3);
    // GlobusClient's arrays hold MAX_FRACTALS fractals; a larger count would overflow them.
    for(int i=0;i<FrameUI.MAX_FRACTALS;i++)
    	jComboBoxNumber.addItem(""+(i+1));
    jComboBoxNumber.setFont(new java.awt.Font("SansSerif", 0, 14));
    // Shows all the choices without a scroll bar.
    jComboBoxNumber.setMaximumRowCount(FrameUI.MAX_FRACTALS);
    panel1.setPreferredSize(new Dimension(300, 200));
    jPanel1.add(jLabel1,  new XYConstraints(9, 25, 209, 33));
    jPanel1.add(jComboBoxNumber,  new XYConstraints(278, 31, 79, -1));
    jPanel2.add(jButtonCancel,  new XYConstraints(216, 24, 115, 44));
    jPanel2.add(jButtonOk,  new XYConstraints(67, 24, 115, 44));
    panel1.add(jPanel1, new XYConstraints(4, 43, 377, 84));
    panel1.add(jPanel2, new XYConstraints(-2, 144, 369, 81));
    getContentPane().add(panel1,  BorderLayout.CENTER);
  }
  /**
   * The flag means a calculation is running: true disables OK, false enables it again.
   */
  public void setOkButton(boolean calculating){
    jButtonOk.setEnabled(!calculating);
  }
  void jButtonOk_actionPerformed(ActionEvent e) {
    // The items are only the strings "1" to MAX_FRACTALS, so parseInt cannot fail; with no change
    // by the user the first item, "1", stays selected. Picking the third entry "3" passes 3 to
    // setFractals.
    ApplicationUI.frame.setFractals(Integer.parseInt((String)jComboBoxNumber.getSelectedItem()));
    // Hiding keeps this instance and its selection, so the next showing opens on the last choice.
    hide();
  }

  void jButtonCancel_actionPerformed(ActionEvent e) {
    hide();
  }
}
