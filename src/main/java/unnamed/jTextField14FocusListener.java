/*
 * Attached to X step field 14. On focus loss it accepts whole numbers from 10 to 20000, otherwise
 * resetting to STEPS_X_Y; on focus gain it selects all text.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class jTextField14FocusListener
   extends FocusAdapter {
  private final DialogProperties dialog;

  jTextField14FocusListener(DialogProperties dialog) {
    this.dialog = dialog;
  }

  public void focusLost(FocusEvent e) {
    dialog.jTextField14_focusLost(e);
  }

  public void focusGained(FocusEvent e) {
    dialog.jTextField11_focusGained(e);
  }
}
