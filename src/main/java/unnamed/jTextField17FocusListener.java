/*
 * Attached to step length field 17. On focus loss it accepts whole numbers from 1 to 2000,
 * otherwise resetting to STEP_LENGTH_Z; on focus gain it selects all text.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class jTextField17FocusListener
   extends FocusAdapter {
  private final DialogProperties dialog;

  jTextField17FocusListener(DialogProperties dialog) {
    this.dialog = dialog;
  }

  public void focusLost(FocusEvent e) {
    dialog.jTextField17_focusLost(e);
  }

  public void focusGained(FocusEvent e) {
    dialog.jTextField11_focusGained(e);
  }
}
