/*
 * Attached to Y step field 15. It reuses field 14's 10 to 20000 check and its STEPS_X_Y reset, and
 * selects all text on focus.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class jTextField15FocusListener
   extends FocusAdapter {
  private final DialogProperties dialog;

  jTextField15FocusListener(DialogProperties dialog) {
    this.dialog = dialog;
  }

  public void focusLost(FocusEvent e) {
    dialog.jTextField14_focusLost(e);
  }

  public void focusGained(FocusEvent e) {
    dialog.jTextField11_focusGained(e);
  }
}
