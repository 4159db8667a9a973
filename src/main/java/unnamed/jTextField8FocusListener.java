package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * The constant Z focus-loss check lives in jTextField8_actionPerformed, which takes a FocusEvent.
 */
class jTextField8FocusListener
   extends FocusAdapter {
  private final DialogProperties dialog;

  jTextField8FocusListener(DialogProperties dialog) {
    this.dialog = dialog;
  }

  public void focusLost(FocusEvent e) {
    dialog.jTextField8_actionPerformed(e);
  }

  public void focusGained(FocusEvent e) {
    dialog.jTextField11_focusGained(e);
  }
}
