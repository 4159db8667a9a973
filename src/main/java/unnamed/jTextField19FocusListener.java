/*
 * Attached to field 19. On focus loss it accepts whole numbers from 1 to 100, otherwise resetting
 * to BAIL_OUT_VALUE; on focus gain it selects all text.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class jTextField19FocusListener
   extends FocusAdapter {
  private final DialogProperties dialog;

  jTextField19FocusListener(DialogProperties dialog) {
    this.dialog = dialog;
  }

  public void focusLost(FocusEvent e) {
    dialog.jTextField19_focusLost(e);
  }

  public void focusGained(FocusEvent e) {
    dialog.jTextField11_focusGained(e);
  }
}
