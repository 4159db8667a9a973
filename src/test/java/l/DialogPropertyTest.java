/*
 * Checks that OK and Cancel each close DialogProperty: the dialog is shown on the event thread,
 * the button is clicked there, and the dialog must then no longer be showing.
 */
package l;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class DialogPropertyTest {

  @Test
  public void okAndCancelCloseTheDialog() throws Exception {
    DialogProperty property = new DialogProperty();
    for (JButton button : new JButton[] {property.jButtonOk, property.jButtonCancel}) {
      SwingUtilities.invokeAndWait(() -> property.setVisible(true));
      assertTrue(property.isShowing());
      SwingUtilities.invokeAndWait(() -> button.doClick());
      // The button's text names the failing button in the message.
      assertFalse(button.getText(), property.isShowing());
    }
  }
}
