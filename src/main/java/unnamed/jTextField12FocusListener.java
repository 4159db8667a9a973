/*
 * Attached to angle field 12. It reuses field 11's 0 to 360 whole-degree check and its ROTATION
 * reset, and selects all text on focus.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class jTextField12FocusListener
   extends FocusAdapter {
  private final DialogProperties dialog;

  jTextField12FocusListener(DialogProperties dialog) {
    this.dialog = dialog;
  }

  public void focusLost(FocusEvent e) {
    dialog.jTextField11_focusLost(e);
  }

  public void focusGained(FocusEvent e) {
    dialog.jTextField11_focusGained(e);
  }
}
