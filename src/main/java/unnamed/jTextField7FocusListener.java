package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Constant Y field runs the -2.0 to 2.0 check on loss and resets to CONSTANT_Y.
 */
class jTextField7FocusListener
   extends FocusAdapter {
  private final DialogProperties dialog;

  jTextField7FocusListener(DialogProperties dialog) {
    this.dialog = dialog;
  }

  public void focusLost(FocusEvent e) {
    dialog.jTextField7_focusLost(e);
  }

  public void focusGained(FocusEvent e) {
    dialog.jTextField11_focusGained(e);
  }
}
