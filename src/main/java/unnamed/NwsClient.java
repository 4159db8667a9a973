/*
 * Fetches one NwsData result from a server over TCP: query sends one request line and reads back
 * one serialized object into the data field, which getData and getFromTo then read.
 */
package unnamed;

import java.io.ObjectInputStream;
import java.io.PrintWriter;
import java.net.Socket;

import javax.swing.JOptionPane;

public class NwsClient {

    String address = null;
    int port = 0;
    NwsData data = null;

    public NwsClient(String iaddress, int iport){
	address = iaddress;
	port = iport;
    }

    public void query(String skill, String from, String to, int count){
        Socket socket = null;
        PrintWriter outp = null;
        ObjectInputStream inp = null;

        // Without an address nothing is sent and data keeps its earlier value.
        if (address == null) return;

        try {
            socket = new Socket(address, port);
            outp = new PrintWriter(socket.getOutputStream(), true);

	    // This blocks until the server's stream header arrives, which NwsServer writes before it
	    // reads the request line.
	    inp = new ObjectInputStream(socket.getInputStream());

	    String msg = count + " " + skill + " " + from + " " + to;
	    outp.println(msg);

	    data = (NwsData)inp.readObject();

	}
	catch (Exception e) {
	    JOptionPane.showMessageDialog(null, e.toString());
	    // no data from a failed query, not that of an earlier one
	    data = null;
	    return;
	}
	finally {
	    try { if (socket != null) socket.close(); } catch (Exception e) {}
	}

	System.out.println("Skill: " + data.getService());
	System.out.println("From: " + data.getSource());
	System.out.println("To: " + data.getDestination());

	data.getData();
    }

    public NwsData getData(){
	return data;
    }

    public String getFromTo(){
	return "from " + data.getSource() + " to " + data.getDestination();
    }
}
