package unnamed;

// Class for getting running time of a certain part of the program.

public class MyTimer 
{
    private long started = 0;
    private long timeInMillis = 0;

    public MyTimer() {
    }

    // Start timer
    public void start() 
    {
	started = System.currentTimeMillis();
    }

    // Stop timer
    public void stop() 
    {
	// Calling stop() before start() measures from 0, that is, from the epoch.
	timeInMillis = System.currentTimeMillis()-started;
    }

    // Get the time in millisecond
    public long getTimeInMillis() 
    {
	return timeInMillis;
    }

    // Get the time in String
    public String getTime() 
    {
	// Milliseconds are truncated. Example: 3725999 ms gives 01:02:05. Hours do not wrap, so 100
	// hours print as "100".
	long tmp = timeInMillis/1000;

	long h = tmp/3600;
	long m = (tmp-h*3600)/60;
	long s = tmp-(h*60*60)-(m*60);

	return t2s(h)+":"+t2s(m)+":"+t2s(s);
    }

    String t2s(long input) {
	if (input<10)
	    return "0"+Long.toString(input);

	return Long.toString(input);
    }

}
