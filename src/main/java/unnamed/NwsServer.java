/*
 * Serves NwsData on TCP port 1711, one connection at a time: it reads one line "count skill from
 * to", runs argv[1] through NwsHandler with argv[0] as the memory server, writes back the
 * serialized result and closes the connection. A failing request is logged and its socket closed
 * before the next accept.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.StringTokenizer;

public class NwsServer {

    public static void main(String[] argv) {
        Socket clientSocket = null;
        ServerSocket serverSocket = null;
	NwsHandler nwsp;
	StringTokenizer st;

        if (argv.length < 2) {
	    System.out.println("Must provide a memory host and path for nws_extract!");
	    System.exit(1);
	}

	try {
            serverSocket = new ServerSocket(1711);
	} catch (Exception e) {
	    System.out.println(e.toString());
	    System.exit(1);
	}

	while(true) {
	    try {
		clientSocket = serverSocket.accept();
	    } catch (Exception e) {
		System.out.println(e.toString());
	    }

	    System.out.println("New connection");

	    try {
		BufferedReader inp = new BufferedReader(new InputStreamReader(clientSocket.getInputStream()));

		// This is created before reading, so its stream header reaches the client, whose
		// ObjectInputStream constructor waits for it.
		ObjectOutputStream outp = new ObjectOutputStream(clientSocket.getOutputStream());

		String tmp;

		tmp = inp.readLine();

		if(tmp != null) {
		    st = new StringTokenizer(tmp);
		    // Fewer than four tokens only print this; nextToken then throws NoSuchElementException
		    // and the catch below closes the connection without a reply.
		    if(st.countTokens() < 4) System.out.println("Not enough parameters!");
		    nwsp = new NwsHandler(argv[1], 
					  new Integer(st.nextToken()), 
					  st.nextToken(),
					  st.nextToken(),
					  st.nextToken(), argv[0]);

		    outp.writeObject(nwsp.getData());

		    inp.close();
		    outp.close();
		    clientSocket.close();
		    System.out.println("Connection closed");
		}
		else {
		    inp.close();
		    outp.close();
		    clientSocket.close();
		    System.out.println("Input Null - Connection terminated");
		}
	    } catch (Exception e) {
		System.out.println(e.toString());
		try { clientSocket.close(); } catch (Exception e2) {}
	    }
	}
    }
}
