package unnamed;

import java.util.Vector;

import javax.swing.JOptionPane;

import org.globus.gram.GramAttributes;
import org.globus.io.gass.server.GassServer;
import org.globus.io.gass.server.JobOutputStream;
import org.globus.security.GlobusProxy;

/**
 * Builds one RSL multirequest per fractal, with one job per selected computer, and runs each on
 * its own thread. At most FrameUI.MAX_FRACTALS fractals fit the arrays.
 */
public class GlobusClient {
	//Attribute string's for all the machines, which will be used as a parameters.
	private String[][] attributeString = new String[FrameUI.MAX_FRACTALS][];
	//Array of GramAttributes, used in creating the Rsl -string.
	private GramAttributes[][] gramAttributes = new GramAttributes[FrameUI.MAX_FRACTALS][];
	//Vector for all the Rsl -strings with multirequest.
	private Vector rsl = new Vector();
	//Vector of output listeners.
	private Vector jobListeners = new Vector();
	//Vector of output streams.
	private Vector outputStreams = new Vector();
	//GlobusProxy.
	private GlobusProxy p;
	//GassServer.
	private GassServer server;
	//Amount of jobs in all. Used in registering. Not same as number of computers
	//during the whole calculation.
	private int job_count;

	public GlobusClient(){}

	public void setProxyAndServer(){
		try{
			// On failure only a message is shown, and the proxy and server keep their earlier
			// values, which are null at first.
			p=GlobusProxy.load("proxy.txt",".");
			JOptionPane.showMessageDialog(null,p.toString());
			server=new GassServer(p, 2119);
		}catch(Exception e){
			JOptionPane.showMessageDialog(null,e.getMessage());
		}
	}

	/*Gets number of fractals as parameter and makes Rsl -strings for each computer of each fractal.*/
	public void makeRslForEachComputer(int fractals,String[] param){
		try{
			// This local counter shadows the field. Numbering runs across all fractals, so
			// stdout-N must line up with stream out-N registered in start(). Example: 2 and 3
			// computers give 0-1 and 2-4.
			int job_count=0;
			for(int i=0;i<fractals;i++){
				ComputerTab computerTab= ApplicationUI.frame.dialogComputers.getTab(i);
				//If local calculation is chosen, gramAttributes array will be null.
				if(computerTab.getCountOfSelectedComputers()==-1){
					gramAttributes[i]=null;
					attributeString[i]=null;
				}
				//If one or more computers are choosen, Rsl -strings will be made.
				else{
					Vector computers=computerTab.getSelectedComputers();
					gramAttributes[i]=new GramAttributes[computers.size()];
					attributeString[i]=new String[computers.size()];
					//Get name of the executable used in globus from dialogOptions.
					String executable = ApplicationUI.frame.dialogOptions.getExecutable();
					for(int j=0;j<computers.size();j++){
						gramAttributes[i][j]=new GramAttributes();
						gramAttributes[i][j].setStdout(server.getURL()+"/dev/stdout-"+job_count);
						gramAttributes[i][j].setExecutable(executable);
						job_count++;
						for(int k=0;k<param.length;k++)
							gramAttributes[i][j].addArgument(param[k]);
						// Each job gets its own index and the machine count as its last two
						// arguments. Example: with 3 computers the first job gets "0", "3".
						gramAttributes[i][j].addArgument(j+"");
						gramAttributes[i][j].addArgument(computers.size()+"");
						attributeString[i][j]=gramAttributes[i][j].toRSL();
						attributeString[i][j]+="(resourceManagerContact=\""+computers.get(j)+"\")";
					}
				}
			}
		}catch(Exception e){
  			System.out.println(e.getMessage());
			// start() shows it and submits nothing rather than arrays of an earlier run
			throw new RuntimeException(e.getMessage());
		}
	}

	/*Forms the multirequest -string for each fractal out of the
	 *strings of the individual computers. */
	void makeMultiRequestRsls(int fractals){
		rsl.clear();
		String rslString="";
		for(int i=0;i<fractals;i++){
			// "local" keeps the vector index equal to the fractal index, so rsl.get(i) belongs to
			// fractal i.
			if(attributeString[i]==null)
				rslString="local";
			else{
				int machines=attributeString[i].length;
				// Builds +(a)(b)(c). One machine gives +(a), and an empty selection gives +().
				rslString="+(";
				for(int j=0;j<machines;j++){
					rslString+=attributeString[i][j];
					if((j<machines-1)&&(machines>1))
						rslString+=")(";
				}
				rslString+=")";
			}
			rsl.add(rslString);
		}
	}

	//Starts the calculating.
	public void start(int fractals,String[] parameters){
		try{
			//Clear all the vectors for jobListeners and outputStreams.
			jobListeners.clear();
			outputStreams.clear();
			//Make Rsl -strings from parameters.
			makeRslForEachComputer(fractals,parameters);
			//Make multirequest Rsl -strings.
			makeMultiRequestRsls(fractals);
			//Vector for the selected computers in each fractal.
			Vector computers;
			// The field counts registered streams so that stop() knows how many to unregister.
			job_count=0;
			for(int i=0;i<fractals;i++){
				//If the local calculation is chosen, don't do anything.
				if(gramAttributes[i]!=null){
					computers=ApplicationUI.frame.getSelectedComputers(i);
					int n=computers.size();
					for(int j=0;j<n;j++){
						//put all the job listeners to the vector.
		    			jobListeners.add(new JobListener("Job "+job_count,i));
						//put all the output streams to the vector.
		    			outputStreams.add(new JobOutputStream((JobListener)(jobListeners.lastElement())));
		    			//Register the created output streams to the server.
		    			//From number of the Streams can be seen, which output stream 
		    			//corresponds to which computer.
		    			server.registerJobOutputStream("out-"+job_count,(JobOutputStream)(outputStreams.lastElement()));
		    			job_count++;
					}
					// Each fractal's request runs on its own thread, and start() does not wait for
					// it.
					String[] rslRun={(String)rsl.get(i)};
					//Start the timer for this fractal.
					ApplicationUI.frame.startTimer(i);
					//Create the globusDummy class, which executes glolbus_run.
					new GlobusDummy(rslRun).start();
				}
			}
		}catch(Exception e){
			JOptionPane.showMessageDialog(null,e.getMessage());
		}
	}
	//Stops the calulation and unregisters the output streams.
	public void stop(){
		// Stream i was registered as "out-i" in start(), since both are added in the same loop.
		for(int i=0;i<job_count;i++)
			server.unregisterJobOutputStream("out-"+i,(JobOutputStream)(outputStreams.get(i)));
		outputStreams.clear();
		jobListeners.clear();
	}
}
