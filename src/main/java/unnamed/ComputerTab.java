/*
 * Lets the user move computer names between an available list and a calculating list, or tick a
 * box to calculate locally instead. The buttons and checkbox edit only working state (selected,
 * avail, local). updateValues copies that working state into the committed state (chosenComputers,
 * availableComputers, calculateLocally), which the getters and readyToCalculate read. cancelValues
 * restores the working state from the committed state, and setComputersToLists resets it so every
 * known computer is available and none is selected.
 */
package unnamed;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

/**
 * ComputerTab class that create JPanel for chosen computers.
 */
public class ComputerTab extends JPanel
{
    /**
     * Working copies edited by the Add and Remove buttons; callers see no change in them until
     * updateValues copies them.
     */
    private Vector selected = new Vector();
    private Vector avail = new Vector();
    /**
     * Committed results; the getters return these vectors themselves, so callers see later
     * commits, which refill the same objects.
     */
    private Vector chosenComputers = new Vector();
    private Vector availableComputers = new Vector();
    /**
     * Static, so it is shared by every instance, and each ComputerTab(Vector) call with non-null
     * names replaces its contents.
     */
    private static Vector allComputers = new Vector();
    /**
     * local follows the checkbox while editing; calculateLocally is the committed value that
     * callers see.
     */
    private boolean local = false;
    private boolean calculateLocally = false;

    JScrollPane jScrollPane1 = new JScrollPane();
    JList jListAvailable = new JList();
    JScrollPane jScrollPane2 = new JScrollPane();
    JList jListSelected = new JList();
    JPanel jPanel2 = new JPanel();
    JButton jButtonAdd = new JButton();
    JButton jButtonRemove = new JButton();
    XYLayout xYLayout1 = new XYLayout();
    XYLayout xYLayout2 = new XYLayout();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel1 = new JLabel();
    Border border1;
    JCheckBox jCheckBoxLocal = new JCheckBox();

    /**
     * Constructor
     */
    public ComputerTab()
    {
        try
        {
            // An exception from jbInit is only printed, so construction finishes even if the panel
            // is only partly set up.
            jbInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     *
     * @param names computers to be added
     */
    public ComputerTab(Vector names)
    {
        try
        {
            jbInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        // Each vector gets its own copy of names, so moving items in avail later leaves
        // availableComputers and allComputers unchanged.
        addComputers(availableComputers, names);
        addComputers(avail, names);
        addComputers(allComputers, names);
        jListAvailable.setListData(names);
    }

    /**
     *
     * @throws Exception exception that is thrown whenever error occur
     */
    void jbInit() throws Exception
    {
        border1 = BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white, Color.white, new Color(178, 178, 178), new Color(124, 124, 124));
        this.setLayout(xYLayout1);
        jCheckBoxLocal.setText("Calculate on this computer");
        jCheckBoxLocal.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jCheckBoxLocal_actionPerformed(e);
            }
        });
        jListAvailable.setDoubleBuffered(true);
        jListSelected.setDoubleBuffered(true);
        jButtonAdd.setFont(new java.awt.Font("Dialog", Font.BOLD, 20));
        jButtonAdd.setToolTipText("");
        jButtonAdd.setText(">");
        jButtonAdd.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jButtonAdd_actionPerformed(e);
            }
        });
        jButtonRemove.setFont(new java.awt.Font("Dialog", Font.BOLD, 20));
        jButtonRemove.setText("<");
        jButtonRemove.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jButtonRemove_actionPerformed(e);
            }
        });
        jPanel2.setLayout(xYLayout2);
        xYLayout1.setWidth(520);
        xYLayout1.setHeight(304);
        jLabel2.setToolTipText("");
        jLabel2.setText("Calculating computers");
        jLabel1.setText("Available computers");
        // XYConstraints gives absolute x, y, width and height in pixels; -1 keeps the component's
        // preferred size.
        jPanel2.add(jButtonAdd, new XYConstraints(11, 40, -1, 57));
        jPanel2.add(jButtonRemove, new XYConstraints(11, 111, -1, 53));
        this.add(jCheckBoxLocal, new XYConstraints(153, 262, 230, -1));
        this.add(jLabel2, new XYConstraints(315, 8, 191, -1));
        this.add(jLabel1, new XYConstraints(14, 8, 206, -1));
        this.add(jScrollPane2, new XYConstraints(310, 36, 197, 222));
        this.add(jScrollPane1, new XYConstraints(12, 36, 201, 217));
        this.add(jPanel2, new XYConstraints(227, 38, -1, 209));
        jScrollPane1.getViewport().add(jListAvailable, null);
        jScrollPane2.getViewport().add(jListSelected, null);
        local = false;
        calculateLocally = false;
    }

    /**
     *
     * @return vector that contains chosen computers
     */
    public Vector getSelectedComputers()
    {
        return chosenComputers;
    }

    /**
     *
     * @return vector that contains available computers
     */
    public Vector getAvailableComputers()
    {
        return availableComputers;
    }

    /**
     *
     * @return count of selected computers, or -1 when calculating locally
     */
    public int getCountOfSelectedComputers()
    {
        // Returns -1 when the committed choice is local calculation, even if some computers are
        // also committed.
        if (calculateLocally)
        {
            return -1;
        }
        else
        {
            return chosenComputers.size();
        }

    }

    /**
     *
     * @param vector vector of computers
     * @param names computers to be added into vector
     */
    public void addComputers(Vector vector, Vector names)
    {
        // A null names leaves vector unchanged. The clear runs before the copy, so passing the
        // same Vector as both arguments leaves it empty.
        if (names != null)
        {
            vector.clear();
            vector.addAll(names);
        }
    }

    /**
     *
     * @param e event when computer's name is added into list of chosen computer's names
     */
    void jButtonAdd_actionPerformed(ActionEvent e)
    {
        updateLists(jListAvailable, selected, avail);
    }

    /**
     *
     * @param e event when computer is removed from list of chosen computer's names
     */
    void jButtonRemove_actionPerformed(ActionEvent e)
    {
        updateLists(jListSelected, avail, selected);
    }

    /**
     *
     * @param list computer's list
     * @param add vector to be added
     * @param remove vector to be removed
     */
    private void updateLists(JList list, Vector add, Vector remove)
    {
        // getSelectedValues returns the highlighted items in index order. With nothing highlighted
        // the loop does nothing and the lists are only redrawn.
        Object[] sel = list.getSelectedValues();

        for (int i = 0; i < sel.length; i++)
        {
            // No duplicate check is made. For example, highlighting "A" and "B" in the available
            // list and pressing > appends both to selected and removes the first match of each
            // from avail.
            add.addElement(sel[i]);
            remove.removeElement(sel[i]);
        }

        // Both lists are redrawn from the working vectors whichever list was the source, so the
        // display always matches selected and avail.
        jListSelected.setListData(selected);
        jListAvailable.setListData(avail);
    }

    /**
     *
     * @param b enable or disable Add and Remove buttons and both lists
     */
    public void enableComponents(boolean b)
    {
        jButtonAdd.setEnabled(b);
        jButtonRemove.setEnabled(b);
        jListSelected.setEnabled(b);
        jListAvailable.setEnabled(b);
    }

    /**
     * Set computer to Available list
     */
    public void setComputersToLists()
    {
        // avail gets its own copy of allComputers, so later moves do not change the shared static
        // list.
        addComputers(avail, allComputers);
        selected.clear();
        jListSelected.setListData(selected);
        // The list shows allComputers directly until the first Add or Remove, after which it shows
        // avail.
        jListAvailable.setListData(allComputers);
        // The checkbox, the enabled state of the controls and local are all set from
        // calculateLocally, so the toggle in jCheckBoxLocal_actionPerformed starts in step with
        // the box.
        jCheckBoxLocal.setSelected(calculateLocally);
        enableComponents(!calculateLocally);
        local = calculateLocally;
    }

    /**
     * Set chosen computers
     */
    public void updateValues()
    {
        // Copies rather than shares the vectors, so later edits stay uncommitted until the next
        // updateValues.
        addComputers(chosenComputers, selected);
        addComputers(availableComputers, avail);
        calculateLocally = local;
    }

    /**
     * Cancel to choose computer
     */
    public void cancelValues()
    {
        // Shows the committed vectors first, then refills the working vectors from them, so the
        // next Add or Remove redraws from the restored contents.
        jListAvailable.setListData(availableComputers);
        jListSelected.setListData(chosenComputers);
        addComputers(selected, chosenComputers);
        addComputers(avail, availableComputers);
        jCheckBoxLocal.setSelected(calculateLocally);
        enableComponents(!calculateLocally);
        local = calculateLocally;
    }

    /**
     * @return true or false whether we can calculate or not
     */
    public boolean readyToCalculate()
    {
        // Ready when at least one computer is committed or local calculation is committed;
        // otherwise false.
        if (chosenComputers.isEmpty() && !calculateLocally)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     *
     * @param e toggles local calculation when action is performed
     */
    void jCheckBoxLocal_actionPerformed(ActionEvent e)
    {
       // Flips the flag instead of reading the checkbox, which stays correct only because every
       // reset sets the box and local to the same value.
       local = !local;
       enableComponents(!local);
    }
}
