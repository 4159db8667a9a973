package unnamed;

/**
 * Starts the Fractal Calculator: creates the main window, sizes it, centres it on the screen and
 * shows it. The other classes reach the window through frame.
 */
public class ApplicationUI {
  static FrameUI frame;

  public static void main(String[] args) {
    frame = new FrameUI();
    frame.setSize(800, 600);
    frame.setLocationRelativeTo(null);
    frame.setVisible(true);
  }
}
