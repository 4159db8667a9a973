/*
 * Tests the NWS server, run in this JVM on port 1711 with stub commands, and the client when no
 * server answers. Because the server runs on its own daemon thread, startServer first starts
 * answering message boxes and then waits until the port accepts a connection.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

public class NwsServerTest {

  @BeforeClass
  public static void startServer() throws Exception {
    TestApp.answerMessages();
    Thread server = new Thread(() -> NwsServer.main(new String[] {"stubs/nws_memory", "stubs/nws_extract"}));
    server.setDaemon(true);
    server.start();
    TestApp.waitFor(() -> {
      try (Socket socket = new Socket("127.0.0.1", 1711)) {
        return true;
      }
      catch (IOException e) {
        return false;
      }
    });
  }

  @Test
  public void aQueryThatFailsShowsWhyAndLeavesNoData() throws Exception {
    // Opening and closing a socket on port 0 yields a free port, so the connection is refused, and
    // the client keeps no data and shows the ConnectException in a message.
    ServerSocket free = new ServerSocket(0);
    free.close();
    NwsClient client = new NwsClient("127.0.0.1", free.getLocalPort());
    client.query("band", "node1.grid.example", "node2.grid.example", 3);
    assertNull(client.getData());
    assertTrue(TestApp.said("java.net.ConnectException"));
  }

  @Test
  public void aRequestThatFailsClosesItsConnection() throws Exception {
    try (Socket socket = new Socket("127.0.0.1", 1711)) {
      // a bound on the wait, far above what the server needs
      socket.setSoTimeout(60000);
      // The test ends only once the server closes the connection after this failing request and
      // the read reaches end of stream.
      new PrintWriter(socket.getOutputStream(), true).println("3 band");
      InputStream in = socket.getInputStream();
      while (in.read() >= 0) ;
    }
  }

  @Test
  public void aServerWhosePortIsTakenEnds() throws Exception {
    // A second server in its own JVM finds port 1711 taken and must exit with status 1 within 60
    // s, and destroyForcibly ends it in any case.
    Process second = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", "target/classes",
        "unnamed.NwsServer", "stubs/nws_memory", "stubs/nws_extract").start();
    try {
      assertTrue(second.waitFor(60, TimeUnit.SECONDS));
      assertEquals(1, second.exitValue());
    }
    finally {
      second.destroyForcibly();
    }
  }
}
