/*
 * Attached to the roughness field. On focus loss it accepts only whole numbers from 0 to 100,
 * otherwise resetting to ROUGHNESS; on focus gain it selects all text.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class jTextFieldSurfaceFocusListener
   extends FocusAdapter {
  private final DialogProperties dialog;

  jTextFieldSurfaceFocusListener(DialogProperties dialog) {
    this.dialog = dialog;
  }

  public void focusLost(FocusEvent e) {
    dialog.jTextFieldSurface_focusLost(e);
  }

  public void focusGained(FocusEvent e) {
    dialog.jTextField11_focusGained(e);
  }
}
