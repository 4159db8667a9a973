/*
 * Attached to start Y field 1. It reuses field 0's -2.0 to 2.0 check, resetting to
 * CALCULATION_START, and selects all text on focus.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class jTextField1FocusListener
   extends FocusAdapter {
  private final DialogProperties dialog;

  jTextField1FocusListener(DialogProperties dialog) {
    this.dialog = dialog;
  }

  public void focusLost(FocusEvent e) {
    dialog.jTextField0_focusLost(e);
  }

  public void focusGained(FocusEvent e) {
    dialog.jTextField11_focusGained(e);
  }
}
