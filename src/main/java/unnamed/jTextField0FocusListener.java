/*
 * Attached to start X field 0. On focus loss it runs the -2.0 to 2.0 check and resets to
 * CALCULATION_START; on focus gain it selects all text.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class jTextField0FocusListener
   extends FocusAdapter {
  private final DialogProperties dialog;

  jTextField0FocusListener(DialogProperties dialog) {
    this.dialog = dialog;
  }

  public void focusLost(FocusEvent e) {
    dialog.jTextField0_focusLost(e);
  }

  public void focusGained(FocusEvent e) {
    dialog.jTextField11_focusGained(e);
  }
}
