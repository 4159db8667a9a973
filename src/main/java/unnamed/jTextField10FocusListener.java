/*
 * Attached to W value field 10. On focus loss it runs the -2.0 to 2.0 check and resets to W_VALUE;
 * on focus gain it selects all text.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class jTextField10FocusListener
   extends FocusAdapter {
  private final DialogProperties dialog;

  jTextField10FocusListener(DialogProperties dialog) {
    this.dialog = dialog;
  }

  public void focusLost(FocusEvent e) {
    dialog.jTextField10_focusLost(e);
  }

  public void focusGained(FocusEvent e) {
    dialog.jTextField11_focusGained(e);
  }
}
