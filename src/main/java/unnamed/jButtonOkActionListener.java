/*
 * Routes clicks on the OK button to jButtonOk_actionPerformed, which commits all twenty parameter
 * texts and then hides the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class jButtonOkActionListener
   implements ActionListener {
  private final DialogProperties dialog;

  jButtonOkActionListener(DialogProperties dialog) {
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent e) {
    dialog.jButtonOk_actionPerformed(e);
  }
}
