package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.vecmath.Vector3d;

public class Parser implements Runnable
{
    private Vector3d Start;
    private Vector3d End;
    private double Angle_x;
    private double Angle_y;
    private double Angle_z;
    private int Steps_x;
    private int Steps_y;
    private int Steps_z;
    private int Steplength_z;
    private String Filename=ApplicationUI.frame.dialogOptions.getExecutable();
    private String Commandline;
    private String parameters;
    private DBVisualizer visualizer;
    private BufferedReader Input;
    static int ELEMENT_SIZE = 4;
    private JPanel panel;
    private Process p = null;
    
    public Parser(DBVisualizer visualizer, String[] param, boolean isWindows) 
    {
	Start = new Vector3d(-1.2, -1.5, -1.5);
	End   = new Vector3d( 1.2,  1.5,  1.5);
	this.visualizer = visualizer;
	Steps_x = Integer.parseInt(param[14]);
	Steps_y = Integer.parseInt(param[15]);
	Steps_z = Integer.parseInt(param[16]);
	Steplength_z = Integer.parseInt(param[17]);
	Start.x = Double.parseDouble(param[0]);
	Start.y = Double.parseDouble(param[1]);
	Start.z = Double.parseDouble(param[2]);
	End.x = Double.parseDouble(param[3]);
	End.y = Double.parseDouble(param[4]);
	End.z = Double.parseDouble(param[5]);
	
	// builds parameterstring for Commandline (without filename)
	parameters=" ";
	for(int i=0; i<param.length; i++) {
	  parameters=parameters+param[i]+" ";
	}
	parameters+="0 1";
		
	visualizer.Init(Steps_x, Steps_y, Steps_z*Steplength_z, Start, End);
    
    }

    /* starts the fractal computer, reads its output through the pipe Input
     * and starts the representation of the image by the DBVisualizer in a new thread
     */
    public void countFractal() 
    {
      Commandline=Filename+parameters;
      // the executable and its parameters as an argument list, so a path with spaces stays whole
      String[] args=parameters.trim().split(" ");
      String[] command=new String[args.length+1];
      command[0]=Filename;
      System.arraycopy(args, 0, command, 1, args.length);
      try{
	p=Runtime.getRuntime().exec(command);
	Input = new BufferedReader(
	new InputStreamReader(p.getInputStream(), "ISO-8859-1"));
     } catch(Exception err) {
	err.printStackTrace();
	JOptionPane.showMessageDialog(null, err.toString());
	return;
     }   
     
     Thread t = new Thread(this);
     t.start();
     return;
        
    }
  
  /*
   * thread-method
   */
  public void run() 
  {  
    char[] depth_line_chr=new char[(Steps_x+1)*ELEMENT_SIZE+2]; 
    int readed=0;
    int help;
    for(int i=0; i<(Steps_y); i++) 
    { 
        try {
        readed=0;
	do {
	    help = Input.read(depth_line_chr, readed, (Steps_x+1)*ELEMENT_SIZE-readed);
	    if(help<0) break;
	    readed+=help;
	    
	} while(readed<(Steps_x+1)*ELEMENT_SIZE);
	} catch(IOException e) {
	  System.err.println(e);
	}
	// the output ended or failed before this line was whole: no more lines to draw
	if(readed<(Steps_x+1)*ELEMENT_SIZE) break;
	
	visualizer.parseLine(depth_line_chr);
	ApplicationUI.frame.repaint();
        if(i%5==0) Thread.yield();
    }
    
    System.out.println("done");
    
    try {
      Input.close();
    } catch(Exception err) {
      err.printStackTrace();
    }   
    return;
  }  
  
}
