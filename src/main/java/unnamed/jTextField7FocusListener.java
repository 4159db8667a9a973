package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * The constant Y focus-loss check lives in jTextField7_actionPerformed, which takes a FocusEvent.
 */
class jTextField7FocusListener
   extends FocusAdapter {
  private final DialogProperties dialog;

  jTextField7FocusListener(DialogProperties dialog) {
    this.dialog = dialog;
  }

  public void focusLost(FocusEvent e) {
    dialog.jTextField7_actionPerformed(e);
  }

  public void focusGained(FocusEvent e) {
    dialog.jTextField11_focusGained(e);
  }
}
