/*
 * Attached to the diffuse light field. On focus loss it runs the 0.0 to 1.0 check and resets to
 * DIFFUSE_LIGHT; on focus gain it selects all text.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class jTextFieldDiffusedFocusListener
   extends FocusAdapter {
  private final DialogProperties dialog;

  jTextFieldDiffusedFocusListener(DialogProperties dialog) {
    this.dialog = dialog;
  }

  public void focusLost(FocusEvent e) {
    dialog.jTextFieldDiffused_focusLost(e);
  }

  public void focusGained(FocusEvent e) {
    dialog.jTextField11_focusGained(e);
  }
}
