/*
 * Routes clicks on the fractal colour button to jButtonColorFractals_actionPerformed, which opens
 * a colour chooser and updates the fractal swatch.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class jButtonColorFractalsActionListener
   implements ActionListener {
  private final DialogProperties dialog;

  jButtonColorFractalsActionListener(DialogProperties dialog) {
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent e) {
    dialog.jButtonColorFractals_actionPerformed(e);
  }
}
