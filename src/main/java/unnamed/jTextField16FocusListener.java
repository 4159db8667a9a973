/*
 * Attached to Z step field 16. On focus loss it accepts whole numbers from 10 to 20000, otherwise
 * resetting to STEPS_Z; on focus gain it selects all text.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class jTextField16FocusListener
   extends FocusAdapter {
  private final DialogProperties dialog;

  jTextField16FocusListener(DialogProperties dialog) {
    this.dialog = dialog;
  }

  public void focusLost(FocusEvent e) {
    dialog.jTextField16_focusLost(e);
  }

  public void focusGained(FocusEvent e) {
    dialog.jTextField11_focusGained(e);
  }
}
