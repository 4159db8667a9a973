/*
 * Forwards the dialog's component-shown event to DialogProperties.this_componentShown, which
 * refills the parameter fields from the committed values whenever the dialog appears.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ComponentShownListener
   extends ComponentAdapter {
  private final DialogProperties dialog;

  ComponentShownListener(DialogProperties dialog) {
    this.dialog = dialog;
  }

  public void componentShown(ComponentEvent e) {
    dialog.this_componentShown(e);
  }
}
