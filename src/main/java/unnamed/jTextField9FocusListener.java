package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Constant W field runs the -2.0 to 2.0 check on loss and resets to CONSTANT_W.
 */
class jTextField9FocusListener
   extends FocusAdapter {
  private final DialogProperties dialog;

  jTextField9FocusListener(DialogProperties dialog) {
    this.dialog = dialog;
  }

  public void focusLost(FocusEvent e) {
    dialog.jTextField9_focusLost(e);
  }

  public void focusGained(FocusEvent e) {
    dialog.jTextField11_focusGained(e);
  }
}
