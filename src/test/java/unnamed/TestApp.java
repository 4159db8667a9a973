package unnamed;

import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;

/**
 * Starts the program as its users do (MDS stand-in, then ApplicationUI.main) and answers the
 * message boxes it shows, keeping their texts.
 */
class TestApp {
  static final List<String> messages = Collections.synchronizedList(new ArrayList<String>());
  static InMemoryDirectoryServer directory;

  static synchronized FrameUI start() throws Exception {
    if (ApplicationUI.frame != null) return ApplicationUI.frame;
    if (!new File("proxy.txt").exists()) {
      FileWriter proxy = new FileWriter("proxy.txt");
      proxy.write("/O=Grid/CN=test\n");
      proxy.close();
    }
    directory = mds.MdsServer.start("stubs/mds/grid.ldif", 2118);
    answerMessages();
    ApplicationUI.main(new String[0]);
    return ApplicationUI.frame;
  }

  /**
   * Records each message box once when it shows, then hides it until its caller disposes it: a
   * modal dialog shown off the event thread is showing before its wait loop is entered, and only a
   * hide after that ends the loop.
   */
  static void answerMessages() {
    Set<Window> answered = Collections.newSetFromMap(new WeakHashMap<Window, Boolean>());
    Thread answerer = new Thread() {
      public void run() {
        while (true) {
          for (Window window : Window.getWindows()) {
            if (!(window instanceof JDialog) || !window.isDisplayable()) continue;
            JDialog dialog = (JDialog) window;
            if (!(dialog.getContentPane().getComponentCount() > 0
                && dialog.getContentPane().getComponent(0) instanceof JOptionPane)) continue;
            if (!answered.contains(dialog)) {
              if (!dialog.isShowing()) continue;
              answered.add(dialog);
              messages.add(String.valueOf(((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage()));
            }
            SwingUtilities.invokeLater(() -> dialog.setVisible(false));
          }
          pause(50);
        }
      }
    };
    answerer.setDaemon(true);
    answerer.start();
  }

  /** File > Options names the fractal calculator stand-in and the sniffer period. */
  static void useCalculator(FrameUI frame, String period) throws Exception {
    show(() -> frame.menuItemOptions_actionPerformed(null), frame.dialogOptions);
    onEdt(() -> {
      frame.dialogOptions.jTextFieldExecutable.setText(new File("stubs/fcalcD").getAbsolutePath());
      frame.dialogOptions.jTextFieldPeriod.setText(period);
      frame.dialogOptions.jButtonOk.doClick();
    });
  }

  static void pause(long millis) {
    try {
      Thread.sleep(millis);
    }
    catch (InterruptedException e) {
      throw new RuntimeException(e);
    }
  }

  /** Waits up to 60 s for the condition. */
  static void waitFor(Callable<Boolean> condition) throws Exception {
    for (int i = 0; i < 1200 && !condition.call(); i++) pause(50);
    if (!condition.call()) throw new AssertionError("timed out");
  }

  /** Actions of show() that have not returned yet. */
  static volatile int pending;

  /** Runs an action on the event thread, then waits for the shows it closed to return. */
  static void onEdt(Runnable action) throws Exception {
    SwingUtilities.invokeAndWait(action);
    waitFor(() -> pending == 0 || Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof Dialog && ((Dialog) w).isModal() && w.isShowing()));
  }

  /**
   * Runs an action that shows a modal window, waits until the window shows and then for the
   * events of its showing (componentShown) to be handled.
   */
  static void show(Runnable action, Window window) throws Exception {
    pending++;
    SwingUtilities.invokeLater(() -> {
      try {
        action.run();
      }
      finally {
        pending--;
      }
    });
    waitFor(() -> window.isShowing());
    SwingUtilities.invokeAndWait(() -> {});
  }

  static boolean said(String start) {
    synchronized (messages) {
      for (String message : messages)
        if (message.startsWith(start)) return true;
    }
    return false;
  }
}
