/*
 * Builds a small dialog that shows the program name in a bold label above an OK button, both
 * placed at fixed pixel positions, and closes itself when OK is pressed.
 */
package unnamed;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * About dialog showing the program's name. OK closes it.
 */
public class DialogAbout extends JDialog {
  JPanel panel1 = new JPanel();
  XYLayout xYLayout1 = new XYLayout();
  JLabel jLabelName = new JLabel();
  JButton jButtonOk = new JButton();

  /**
   * jbInit fills the dialog before pack sizes it, and an exception from either is only printed,
   * leaving the dialog as far as it got.
   */
  public DialogAbout(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      jbInit();
      pack();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }
  void jbInit() throws Exception {
    panel1.setLayout(xYLayout1);
    // Gives the panel a 260 by 110 area, in which the constraints below place the label and the
    // button.
    xYLayout1.setWidth(260);
    xYLayout1.setHeight(110);
    // Style 1 is Font.BOLD.
    jLabelName.setFont(new java.awt.Font("SansSerif", 1, 16));
    jLabelName.setText("Fractal Calculator");
    jButtonOk.setText("OK");
    jButtonOk.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonOk_actionPerformed(e);
      }
    });
    panel1.add(jLabelName, new XYConstraints(50, 20, 180, -1));
    // The 90 wide button at x 85 is centred on the 260 wide panel: 85 + 45 = 130.
    panel1.add(jButtonOk, new XYConstraints(85, 62, 90, 30));
    getContentPane().add(panel1, BorderLayout.CENTER);
  }
  /**
   * dispose, rather than hiding, releases the window; after it the dialog no longer shows.
   */
  void jButtonOk_actionPerformed(ActionEvent e) {
    dispose();
  }
}
