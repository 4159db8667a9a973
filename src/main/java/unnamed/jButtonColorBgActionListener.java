/*
 * Routes clicks on the background colour button to jButtonColorBg_actionPerformed, which opens a
 * colour chooser and updates the background swatch.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class jButtonColorBgActionListener
   implements ActionListener {
  private final DialogProperties dialog;

  jButtonColorBgActionListener(DialogProperties dialog) {
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent e) {
    dialog.jButtonColorBg_actionPerformed(e);
  }
}
