package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * The constant W focus-loss check lives in jTextField9_actionPerformed, which takes a FocusEvent.
 */
class jTextField9FocusListener
   extends FocusAdapter {
  private final DialogProperties dialog;

  jTextField9FocusListener(DialogProperties dialog) {
    this.dialog = dialog;
  }

  public void focusLost(FocusEvent e) {
    dialog.jTextField9_actionPerformed(e);
  }

  public void focusGained(FocusEvent e) {
    dialog.jTextField11_focusGained(e);
  }
}
