/*
 * Runs an external extraction command, collects its standard output lines and turns them into an
 * NwsData labelled with from, to and skill, which getData returns.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Vector;

class NwsHandler {
    NwsData dataObject;

    public NwsHandler(String command, Integer count, String skill, String from, String to, String memory_server) throws Exception {
	Process proc=null;
	BufferedReader data=null;
	try {
	    // its error output goes to the server's, so that it never fills up and blocks the command
	    proc = new ProcessBuilder(command, "-n", "" + count, "-M", memory_server, "-h", "0", skill, from, to)
		.redirectError(ProcessBuilder.Redirect.INHERIT).start();
	    data = new BufferedReader(new InputStreamReader(proc.getInputStream()));
	}
	catch(Exception e) {
	    System.out.println(e.toString());
	    throw e;
	}
	
	Vector databuffer = new Vector();
	String tmpline = null;
	
	try {
	    // All output is read before waitFor, because a process that writes more than the pipe
	    // holds would otherwise block and never exit.
	    while ((tmpline = data.readLine()) != null) {
		databuffer.addElement(tmpline);
	    }
	    data.close();
	    proc.waitFor();
	}
	catch(Exception e) {
	    System.out.println(e.toString());
	    throw e;
	}
	dataObject = new NwsData();
	dataObject.VectorToData(databuffer);
	// skill becomes the service, matching the order of setSDS(source, destination, service).
	dataObject.setSDS(from, to, skill);
    }

    public NwsData getData(){
	return dataObject;
    }
}
