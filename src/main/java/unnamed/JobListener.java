package unnamed;

import org.globus.io.gass.server.JobOutputListener;

//Class for listening the given output from Globus.
//Works one job basis.

public class JobListener implements JobOutputListener {
  //Index of the fractal panel this listener feeds.
  int id;
  //Name of the listener.
  String name;
  //Buffer for handling given colors one by one.
  char[] buffer;
  //Indicates, if buffer has been created.
  boolean bufferCreated=false;
  //Indicates a place of the current information in the buffer.
  int bufferStart=0;

  public JobListener(String name,int id){
    this.name=name;
    this.id=id;
  }
  //Called, if new information comes from Globus.
  public synchronized void outputChanged(String output){
    /*If buffer does not exist, it is made here. Buffer is made suitable size of all
     *the output *information. Might differ each time jobListener -class is made.
     */
    int Element_size=((DBVisualizer)ApplicationUI.frame.panels.get(id)).giveElementSize();
    int Size_x=((DBVisualizer)ApplicationUI.frame.panels.get(id)).giveSize_x();
    //Find out how much room there is left in the buffer.
    int bufferLeft=((Size_x+1)*Element_size)-bufferStart;
    if(!bufferCreated){
          buffer=new char[(Size_x+1)*Element_size];
          bufferCreated=true;
    }
    int begin=0;
    int end=output.length();
    //If there is more information in the output than room left in the buffer,
    //only the maximum amount of room is loaded to the buffer and displayed.
    while((end-begin)>=bufferLeft){
          output.getChars(begin, begin+bufferLeft, buffer, bufferStart);
	  ((DBVisualizer)(ApplicationUI.frame.panels.get(id))).parseLine(buffer);
	  begin+=bufferLeft;
	  bufferStart=0;
	  //Recount room left in the buffer.
	  bufferLeft=((Size_x+1)*Element_size)-bufferStart;
    }
    //The rest of the output is kept in the buffer until the next call fills it.
    output.getChars(begin,end,buffer,bufferStart);
    bufferStart+=end-begin;
  }
  //Called, if output stream closes for some reason.
  public void outputClosed(){
    System.out.println("Output closed: "+name+"\n");
  }

}
