package unnamed;

import org.globus.tools.GlobusRun;

//Created only to make it possible to start globus_run from a thread
//so that the whole process won't be waked up, when the
//application starts calculating.

class GlobusDummy extends Thread{
	String[] rsl;

	/**
	 * Runs GlobusRun.main on a separate thread so the caller is not blocked.
	 */
	public GlobusDummy(String[] rsl){
		this.rsl=rsl;
	}
	public void run(){
		GlobusRun.main(rsl);
	}
}
