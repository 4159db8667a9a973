package unnamed;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/*Dialog that displays pages with all the available computers each on a different
 *tab. User can choose each computer separatly by checking the check box beside the
 *machine.
 *
 */

public class DialogComputers extends JDialog {
  //Vector for selected computers from all the pages.
  private Vector allSelectedComputers = new Vector();
  //Indicates if new machines have been chosen.
  public boolean machinesChanged=false;
  JPanel panel1 = new JPanel();
  JTabbedPane jTabbedPane = new JTabbedPane();
  JButton jButtonOk = new JButton();
  JButton jButtonCancel = new JButton();
  XYLayout xYLayout1 = new XYLayout();

  /**
   * If jbInit throws, the trace is printed and the dialog is still returned, possibly only partly
   * built.
   */
  public DialogComputers(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      jbInit();
      pack();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }
  public DialogComputers() {
    this(null, "", false);
  }
  void jbInit() throws Exception {
    panel1.setLayout(xYLayout1);
    panel1.setPreferredSize(new Dimension(200, 80));
    // The pack() below sizes the dialog from the preferred sizes, so this size does not survive
    // it.
    this.setSize(new Dimension(534, 384));
    this.pack();
    jButtonOk.setMaximumSize(new Dimension(70, 30));
    jButtonOk.setMinimumSize(new Dimension(70, 30));
    jButtonOk.setPreferredSize(new Dimension(70, 30));
    jButtonOk.setText("OK");
    jButtonOk.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonOk_actionPerformed(e);
      }
    });
    jButtonCancel.setMaximumSize(new Dimension(70, 30));
    jButtonCancel.setMinimumSize(new Dimension(70, 30));
    jButtonCancel.setPreferredSize(new Dimension(70, 30));
    jButtonCancel.setText("Cancel");
    jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonCancel_actionPerformed(e);
      }
    });
    // This overrides the modal and title arguments, so every instance, including the no-argument
    // one, is modal.
    this.setModal(true);
    this.setTitle("Calculating Computers");
    panel1.add(jButtonCancel,  new XYConstraints(273, 18, 131, 42));
    panel1.add(jButtonOk,  new XYConstraints(106, 18, 140, 42));
    getContentPane().add(jTabbedPane,  BorderLayout.CENTER);
    getContentPane().add(panel1,  BorderLayout.SOUTH);
  }
  //Adds a new page to the dialog.
  public void addTabToPanel(String str, Component comp){
    jTabbedPane.addTab(str,comp);
  }
  //Removes all the tabs from the dialog.
  public void removeTabsFromPanel(){
    jTabbedPane.removeAll();
  }
  //Returns the number of the tabs in the dialog.
  public int getTabCount(){
    return jTabbedPane.getTabCount();
  }
  //Returns the reference to tab number 'index'.
  public ComputerTab getTab(int index){
    // Every tab must be a ComputerTab or this cast throws. An index outside the tab range also
    // throws.
    return (ComputerTab)jTabbedPane.getComponentAt(index);
  }
  //Returns the number of selected computers in the tab number 'index'.
  public int getCountOfSelectedComputers(int index){
    return getTab(index).getCountOfSelectedComputers();
  }
  //Returns a vector of selected computers for the tab number 'index'.
  public Vector getSelectedComputers(int index){
    // A count of -1 marks a tab set to local calculation; such tabs yield null here instead of a
    // vector.
    if(getTab(index).getCountOfSelectedComputers() != -1)
      return getTab(index).getSelectedComputers();
    return null;
  }
  //Forms a vector of a union of all the selected computers of all the tabs.
  public void setAllSelectedComputers(){
    Vector computers;
    allSelectedComputers.clear();
    boolean computerAdded=false;
    for(int i=0;i<getTabCount();i++){
      computers = getTab(i).getSelectedComputers();
      if(!computers.isEmpty()){
        for(int j=0;(j<computers.size());j++){
          //If there is nothing in the vector, only add the first computer.
          if(allSelectedComputers.isEmpty())
            allSelectedComputers.add(computers.get(j));
          else{
            //Check if there is the same machine in the vector. If computer has not
            //been added before, add it.
            computerAdded=false;
            for(int k=0;k<allSelectedComputers.size();k++){
              if(computers.get(j).equals(allSelectedComputers.get(k)))
                computerAdded=true;
            }
            if(!computerAdded)
              allSelectedComputers.add(computers.get(j));
          }
        }
      }
    }
  }
  //Returns the vector which contains all the union of all the selected computers.
  public Vector getAllSelectedComputers(){
    return allSelectedComputers;
  }
  //Set 'Ok' button enabled or disabled.
  public void setOkButton(boolean calculating){
    jButtonOk.setEnabled(!calculating);
  }
  /**
   * Tabs commit their values before the union is rebuilt, so the union reflects the committed
   * selections. The flag is set even if nothing differs.
   */
  void jButtonOk_actionPerformed(ActionEvent e) {
    for(int i=0;i<getTabCount();i++)
      getTab(i).updateValues();
    setAllSelectedComputers();
    hide();
    machinesChanged=true;
  }

  /**
   * This clears a true flag left by an earlier OK that has not been read yet.
   */
  void jButtonCancel_actionPerformed(ActionEvent e) {
    for(int i=0;i<getTabCount();i++)
      getTab(i).cancelValues();
    hide();
    machinesChanged=false;
  }
  /*Find out if the selection of the computers has been done so that
   *it is possible to return to the calculating. The selection must
   *be done from all the tabs.
   */
  public boolean readyToCalculate(){
    for(int i=0;i<getTabCount();i++){
      if(!getTab(i).readyToCalculate())
        return false;
    }
    return true;
  }
}
