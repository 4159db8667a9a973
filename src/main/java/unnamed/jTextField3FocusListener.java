/*
 * Attached to end X field 3. On focus loss it runs the -2.0 to 2.0 check and resets to
 * CALCULATION_END; on focus gain it selects all text.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class jTextField3FocusListener
   extends FocusAdapter {
  private final DialogProperties dialog;

  jTextField3FocusListener(DialogProperties dialog) {
    this.dialog = dialog;
  }

  public void focusLost(FocusEvent e) {
    dialog.jTextField3_focusLost(e);
  }

  public void focusGained(FocusEvent e) {
    dialog.jTextField11_focusGained(e);
  }
}
