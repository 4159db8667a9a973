package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Vector;

class NwsHandler {
    NwsData dataObject;

    public NwsHandler(String command, Integer count, String skill, String from, String to, String memory_server) {
	Process proc=null;
	BufferedReader data=null;
	try {
	    proc = Runtime.getRuntime().exec(command + " -n " + count + " -M " + memory_server + " -h 0 " + skill + " " + from + " " + to);
	    data = new BufferedReader(new InputStreamReader(proc.getInputStream()));
	}
	catch(Exception e) {
	    System.out.println(e.toString());
	}
	
	Vector databuffer = new Vector();
	String tmpline = null;
	
	try {
	    while ((tmpline = data.readLine()) != null) {
		databuffer.addElement(tmpline);
	    }
	}
	catch(Exception e) {
	    System.out.println(e.toString());
	}
	dataObject = new NwsData();
	dataObject.VectorToData(databuffer);
	dataObject.setSDS(from, to, skill);
    }

    public NwsData getData(){
	return dataObject;
    }
}
