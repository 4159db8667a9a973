/*
 * Attached to angle field 11. On focus loss it accepts whole degrees from 0 to 360, otherwise
 * resetting to ROTATION; on focus gain it selects all text.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class jTextField11FocusListener
   extends FocusAdapter {
  private final DialogProperties dialog;

  jTextField11FocusListener(DialogProperties dialog) {
    this.dialog = dialog;
  }

  public void focusLost(FocusEvent e) {
    dialog.jTextField11_focusLost(e);
  }

  public void focusGained(FocusEvent e) {
    dialog.jTextField11_focusGained(e);
  }
}
