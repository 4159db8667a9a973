package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Constant Z field runs the -2.0 to 2.0 check on loss and resets to CONSTANT_Z.
 */
class jTextField8FocusListener
   extends FocusAdapter {
  private final DialogProperties dialog;

  jTextField8FocusListener(DialogProperties dialog) {
    this.dialog = dialog;
  }

  public void focusLost(FocusEvent e) {
    dialog.jTextField8_focusLost(e);
  }

  public void focusGained(FocusEvent e) {
    dialog.jTextField11_focusGained(e);
  }
}
