/*
 * Routes clicks on the Cancel button to DialogProperties.jButtonCancel_actionPerformed, which
 * hides the dialog without committing the field texts.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class jButtonCancelActionListener
   implements ActionListener {
  private final DialogProperties dialog;

  jButtonCancelActionListener(DialogProperties dialog) {
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent e) {
    dialog.jButtonCancel_actionPerformed(e);
  }
}
