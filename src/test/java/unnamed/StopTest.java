/*
 * Starts a run of one fractal on two computers and stops it from the menu. It checks that the GASS
 * server holds one stdout URL per job while the run lasts and none after Stop, and that Start is
 * enabled again while Stop is disabled.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.net.InetAddress;

import org.globus.io.gass.server.GassServer;
import org.junit.Test;

public class StopTest {

  @Test
  public void stopInTheMenuEndsTheRunAndUnregistersTheOutputStreams() throws Exception {
    FrameUI frame = GridTest.frame = TestApp.start();
    TestApp.useCalculator(frame, "5");
    GridTest.chooseComputers(2);
    // Jobs are numbered from 0, so two computers give stdout-0 and stdout-1.
    String stdout = "https://" + InetAddress.getLocalHost().getHostName() + ":2119/dev/stdout-";

    TestApp.onEdt(() -> frame.buttonStart.doClick());
    assertNotNull(GassServer.lookup(stdout + "0"));
    assertNotNull(GassServer.lookup(stdout + "1"));
    // The menu action runs inside onEdt, so the checks after it see the state that Stop left.
    TestApp.onEdt(() -> frame.menuItemStop.dispatchEvent(
        new ActionEvent(frame.menuItemStop, ActionEvent.ACTION_PERFORMED, "Stop")));
    assertNull(GassServer.lookup(stdout + "0"));
    assertNull(GassServer.lookup(stdout + "1"));
    assertTrue(frame.buttonStart.isEnabled());
    assertFalse(frame.buttonStop.isEnabled());
  }
}
