/*
 * Holds a measurement series with its source, destination and service, and is serializable so
 * NwsServer can send it to NwsClient. VectorToData turns text lines of a time and a value into
 * rows of data[0], each holding a Date and a Float, and setSDS labels the series.
 */
package unnamed;

import java.io.Serializable;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

public class NwsData implements Serializable
{
    String source;
    String destination;
    String service;
    Object[][][] data;
    int lines;

    private static Date createTime(long time){
	// The parsed number is scaled by 1000 before MyCalendar gets it; for the line "5 2.5" that is
	// 5000.
	MyCalendar calendar = new MyCalendar(time*1000);
	return calendar.getTime();
    }

    public void VectorToData(Vector strBuffer) {
	StringTokenizer st;
	String timestr= null;
	long time;
	lines = strBuffer.size();
	data = new Object[1][lines][2];
	String line="";
	int i = 0;
	
	for(int j = 0; j < lines; j++)
	{
	    line = (String)strBuffer.elementAt(j);
	    st = new StringTokenizer(line, " ");
	    // an empty line or one without a value leaves its row empty too
	    if (st.countTokens() < 2) {
		i++;
		continue;
	    }
	    
	    timestr = st.nextToken();
	    try{
		time = Long.valueOf(timestr).longValue();
	    }
	    catch(Exception e)
	    {
		// an unparsable line leaves its row empty
		i++;
		continue;
	    }
	    data[0][i][0] = createTime(time);
	    // A second token that is not a number throws NumberFormatException out of the method,
	    // which leaves the later rows null.
	    data[0][i][1] = Float.valueOf(st.nextToken());
	    System.out.println(data[0][i][0] + " " + data[0][i][1]);
	    System.out.println("");
	    i++;
	}
    }

    public void setSDS(String src, String dest, String serv){
	source = src;
	destination = dest;
	service = serv;
    }

    public String getSource(){
	return source;
    }

    public String getDestination(){
	return destination;
    }

    public String getService(){
	return service;
    }

    public Object[][][] getData(){
	return data;
    }
}
