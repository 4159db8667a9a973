/*
 * Attached to the specular light field. On focus loss it runs the 0.0 to 1.0 check and resets to
 * SPECULAR_LIGHT; on focus gain it selects all text.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class jTextFieldSpecularFocusListener
   extends FocusAdapter {
  private final DialogProperties dialog;

  jTextFieldSpecularFocusListener(DialogProperties dialog) {
    this.dialog = dialog;
  }

  public void focusLost(FocusEvent e) {
    dialog.jTextFieldSpecular_focusLost(e);
  }

  public void focusGained(FocusEvent e) {
    dialog.jTextField11_focusGained(e);
  }
}
