/*
 * Attached to end Z field 5. It reuses field 3's -2.0 to 2.0 check, resetting to CALCULATION_END,
 * and selects all text on focus.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class jTextField5FocusListener
   extends FocusAdapter {
  private final DialogProperties dialog;

  jTextField5FocusListener(DialogProperties dialog) {
    this.dialog = dialog;
  }

  public void focusLost(FocusEvent e) {
    dialog.jTextField3_focusLost(e);
  }

  public void focusGained(FocusEvent e) {
    dialog.jTextField11_focusGained(e);
  }
}
