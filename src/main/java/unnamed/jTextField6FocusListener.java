/*
 * Attached to constant X field 6. On focus loss it runs the -2.0 to 2.0 check and resets to
 * CONSTANT_X; on focus gain it selects all text.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class jTextField6FocusListener
   extends FocusAdapter {
  private final DialogProperties dialog;

  jTextField6FocusListener(DialogProperties dialog) {
    this.dialog = dialog;
  }

  public void focusLost(FocusEvent e) {
    dialog.jTextField6_focusLost(e);
  }

  public void focusGained(FocusEvent e) {
    dialog.jTextField11_focusGained(e);
  }
}
