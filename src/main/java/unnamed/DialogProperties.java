/*
 * A modal Swing dialog with three tabs collects twenty fractal parameters as text, plus three
 * lighting coefficients and two colors, and hands them to callers as strings, doubles and Colors.
 * Each numeric field is checked when it loses focus; if the text is out of range or cannot be
 * parsed, it is reset to its default from the class constants. The twenty parameter fields are
 * tied by index to parameterStringArray and parameterNames. OK copies the field texts into the
 * array, Cancel only hides the dialog, and every showing refills the fields from the array, so
 * edits that were not committed are dropped. Callers read committed values through getParameters
 * or getRadianParameters; the latter converts the three angles from degrees to radians.
 */
package unnamed;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class DialogProperties extends JDialog {
  /**
   * Length of both parallel arrays and the bound of every loop over them. It must equal the number
   * of entries in textFields and parameterNames: a larger value makes those loops throw
   * ArrayIndexOutOfBoundsException, and a smaller one leaves trailing parameters unread.
   */
  private final int PARAMETER_COUNT = 20;
  /**
   * Default text and fallback value for the start point fields 0, 1 and 2. Fields 1 and 2 also
   * reset to this value, because their listeners call jTextField0_focusLost.
   */
  private final double CALCULATION_START = -1.5;
  /**
   * Default and fallback for the end point fields 3, 4 and 5, all of which share
   * jTextField3_focusLost.
   */
  private final double CALCULATION_END = 1.5;
  /**
   * This and the next three constants are the defaults and fallbacks for constant fields 6 to 9,
   * in the order X, Y, Z, W.
   */
  private final double CONSTANT_X = -0.45;
  private final double CONSTANT_Y = 0.35;
  private final double CONSTANT_Z = -0.4;
  private final double CONSTANT_W = 0.1;
  /**
   * Default and fallback for field 10, the W value on the Calculation tab.
   */
  private final double W_VALUE = -0.1;
  /**
   * Default and fallback for the three angle fields 11 to 13. The user enters these in whole
   * degrees, and getRadianParameters converts them.
   */
  private final int ROTATION = 0;
  /**
   * Default for the X and Y step fields 14 and 15. Both reset to this value, because field 15's
   * listener also calls jTextField14_focusLost.
   */
  private final int STEPS_X_Y = 500;
  /**
   * Default and fallback for the Z step field 16.
   */
  private final int STEPS_Z = 500;
  /**
   * Default and fallback for field 17, which accepts 1 to 2000.
   */
  private final int STEP_LENGTH_Z = 200;
  /**
   * Default and fallback for the iterations field 18, which accepts 1 to 100.
   */
  private final int ITERATION = 15;
  /**
   * Default and fallback for field 19, which is stored under the name IBound.
   */
  private final int BAIL_OUT_VALUE = 16;
  /**
   * This and the next two constants are defaults for the Drawing tab's lighting fields. Those
   * fields are not among the twenty parameters; they are read only by getRenderingValues.
   */
  private final double DIFFUSE_LIGHT = 1.0;
  private final double SPECULAR_LIGHT = 0.4;
  private final int ROUGHNESS = 50;

  /**
   * Root panel: the tabbed pane sits in the centre and the OK/Cancel bar at the bottom, and jbInit
   * puts this panel into the content pane.
   */
  JPanel panel1 = new JPanel();
  JTabbedPane jTabbedPane1 = new JTabbedPane();
  JLabel jLabelY3 = new JLabel();
  XYLayout xYLayout15 = new XYLayout();
  XYLayout xYLayout14 = new XYLayout();
  XYLayout xYLayout13 = new XYLayout();
  JPanel panelShape = new JPanel();
  XYLayout xYLayout12 = new XYLayout();
  JTextField jTextField11 = new JTextField();
  JLabel jLabelX3 = new JLabel();
  JTextField jTextField13 = new JTextField();
  JPanel jPanelRotation = new JPanel();
  JLabel jLabelZ3 = new JLabel();
  XYLayout xYLayout2 = new XYLayout();
  JPanel jPanel15 = new JPanel();
  JTextField jTextField12 = new JTextField();
  JPanel jPanel14 = new JPanel();
  JPanel jPanel13 = new JPanel();
  TitledBorder titledBorder1;
  JPanel jPanelCalculation = new JPanel();
  JPanel jPanelConstant = new JPanel();
  JPanel jPanelIterations = new JPanel();
  XYLayout xYLayout1 = new XYLayout();
  Border border1;
  TitledBorder titledBorder2;
  XYLayout xYLayout16 = new XYLayout();
  JTextField jTextField18 = new JTextField();
  JPanel jPanelSteps = new JPanel();
  XYLayout xYLayout17 = new XYLayout();
  JPanel jPanelStepLengthZ = new JPanel();
  XYLayout xYLayout18 = new XYLayout();
  JTextField jTextField17 = new JTextField();
  JPanel jPanelBailOutValue = new JPanel();
  XYLayout xYLayout19 = new XYLayout();
  JTextField jTextField19 = new JTextField();
  JTextField jTextField14 = new JTextField();
  JPanel jPanel1 = new JPanel();
  JLabel jLabelStepX = new JLabel();
  XYLayout xYLayout20 = new XYLayout();
  JTextField jTextField15 = new JTextField();
  JPanel jPanel18 = new JPanel();
  JLabel jLabelStepY = new JLabel();
  XYLayout xYLayout21 = new XYLayout();
  JTextField jTextField16 = new JTextField();
  JPanel jPanel19 = new JPanel();
  JLabel jLabelStepZ = new JLabel();
  XYLayout xYLayout22 = new XYLayout();
  TitledBorder titledBorder3;
  TitledBorder titledBorder4;
  XYLayout xYLayout23 = new XYLayout();
  TitledBorder titledBorder5;
  TitledBorder titledBorder6;
  TitledBorder titledBorder7;
  TitledBorder titledBorder8;
  TitledBorder titledBorder9;
  TitledBorder titledBorder10;
  TitledBorder titledBorder11;
  JPanel jPanelArea = new JPanel();
  JLabel jLabelY2 = new JLabel();
  JLabel jLabelY1 = new JLabel();
  XYLayout xYLayout11 = new XYLayout();
  XYLayout xYLayout10 = new XYLayout();
  JTextField jTextField3 = new JTextField();
  JTextField jTextField0 = new JTextField();
  JLabel jLabelEP = new JLabel();
  JLabel jLabelX2 = new JLabel();
  JLabel jLabelX1 = new JLabel();
  JTextField jTextField5 = new JTextField();
  JTextField jTextField2 = new JTextField();
  JLabel jLabelSPoint = new JLabel();
  JPanel jPanel9 = new JPanel();
  JPanel jPanel8 = new JPanel();
  JPanel jPanel7 = new JPanel();
  XYLayout xYLayout9 = new XYLayout();
  JLabel jLabelZ2 = new JLabel();
  JLabel jLabelZ1 = new JLabel();
  XYLayout xYLayout8 = new XYLayout();
  XYLayout xYLayout7 = new XYLayout();
  XYLayout xYLayout6 = new XYLayout();
  XYLayout xYLayout5 = new XYLayout();
  JTextField jTextField4 = new JTextField();
  JPanel jPanel12 = new JPanel();
  JTextField jTextField1 = new JTextField();
  JPanel jPanel11 = new JPanel();
  JPanel jPanel10 = new JPanel();
  XYLayout xYLayout110 = new XYLayout();
  JTextField jTextField6 = new JTextField();
  JLabel jLabelCx = new JLabel();
  JPanel jPanelCx = new JPanel();
  JLabel jLabelCy = new JLabel();
  XYLayout xYLayout111 = new XYLayout();
  JTextField jTextField7 = new JTextField();
  JPanel jPanelCy = new JPanel();
  XYLayout xYLayout112 = new XYLayout();
  JTextField jTextField8 = new JTextField();
  JLabel jLabelCz = new JLabel();
  JPanel jPanelCz = new JPanel();
  XYLayout xYLayout113 = new XYLayout();
  JTextField jTextField9 = new JTextField();
  JLabel jLabelCw = new JLabel();
  JPanel jPanelCw = new JPanel();
  JButton jButtonCancel = new JButton();
  JPanel jPanelButtons = new JPanel();
  JButton jButtonOk = new JButton();
  XYLayout xYLayout4 = new XYLayout();
  TitledBorder titledBorder12;
  TitledBorder titledBorder13;
  TitledBorder titledBorder14;
  JColorChooser jColorChooser = new JColorChooser();
  BorderLayout borderLayout1 = new BorderLayout();
  JTextField jTextFieldSurface = new JTextField();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JButton jButtonColorBg = new JButton();
  JButton jButtonColorFractals = new JButton();
  JPanel jPanel16 = new JPanel();
  JTextField jTextFieldSpecular = new JTextField();
  JPanel jPanelColorBg = new JPanel();
  XYLayout xYLayout28 = new XYLayout();
  XYLayout xYLayout27 = new XYLayout();
  JPanel jPanelColorFractals = new JPanel();
  JPanel jPanelDrawing = new JPanel();
  XYLayout xYLayout26 = new XYLayout();
  XYLayout xYLayout3 = new XYLayout();
  XYLayout xYLayout25 = new XYLayout();
  XYLayout xYLayout24 = new XYLayout();
  JTextField jTextFieldDiffused = new JTextField();
  TitledBorder titledBorder15;
  XYLayout xYLayout114 = new XYLayout();
  JTextField jTextField10 = new JTextField();
  JPanel jPanelWValue = new JPanel();
  TitledBorder titledBorder16;
  /**
   * Colour swatch whose background is the chosen fractal colour. getFractalColor reads it back, so
   * the colour is stored nowhere else.
   */
  JPanel jPanelColorFractals1 = new JPanel();
  /**
   * Background-colour swatch. It starts dark gray and is read by getBgColor.
   */
  JPanel jPanelColorBg1 = new JPanel();
  /**
   * Committed parameter values, indexed like textFields. Only setParameterStringArray writes to
   * it, and that runs once in jbInit and again on each OK.
   */
  private String[] parameterStringArray = new String[PARAMETER_COUNT];
  /**
   * The order of this array fixes each parameter's index. Instance initializers run in textual
   * order, so the array must stay below the declarations of jTextField0 to jTextField19; placed
   * above them, it would hold nulls.
   */
  private JTextField[] textFields = {jTextField0, jTextField1, jTextField2,
                                     jTextField3, jTextField4, jTextField5,
                                     jTextField6, jTextField7, jTextField8,
                                     jTextField9, jTextField10, jTextField11,
                                     jTextField12, jTextField13, jTextField14,
                                     jTextField15, jTextField16, jTextField17,
                                     jTextField18, jTextField19 };

  /**
   * Parameter names by the same index as textFields. For example, index 11 "Angle_x" is
   * jTextField11 and index 19 "IBound" is the bail-out field jTextField19.
   */
  private String[] parameterNames = {"Start_x", "Start_y", "Start_z", "End_x",
                                     "End_y", "End_z", "C_x", "C_y", "C_z", "C_w",
                                     "W_value", "Angle_x", "Angle_y", "Angle_z",
                                     "Steps_x", "Steps_y", "Steps_z",
                                     "Steplength_z", "Iterations", "IBound"};

  /**
   * Builds and sizes the dialog. If jbInit throws, the stack trace is printed and the constructor
   * still returns a dialog that may be partly built.
   */
  public DialogProperties(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      jbInit();
      pack();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Creates the dialog with no owner and an empty title. jbInit then sets the title and modality
   * anyway.
   */
  public DialogProperties() {
    this(null, "", false);
  }

  /**
   * Builds the dialog in this order: default texts and tooltips, a snapshot of those defaults,
   * borders, listeners and sizes, then placement of every component with absolute XYConstraints.
   */
  void jbInit() throws Exception {
    titledBorder16 = new TitledBorder(BorderFactory.
                                      createEtchedBorder(Color.white,
         new Color(134, 134, 134)), "W Value");
    // The angle fields take whole degrees, and the tooltip shows the range that
    // jTextField11_focusLost enforces.
    jTextField11.setToolTipText("0...360");
    jTextField11.setText("" + ROTATION);
    jTextField12.setToolTipText("0...360");
    jTextField12.setText("" + ROTATION);
    jTextField13.setToolTipText("0...360");
    jTextField13.setText("" + ROTATION);
    jTextField0.setText("" + CALCULATION_START);
    jTextField1.setText("" + CALCULATION_START);
    jTextField2.setText("" + CALCULATION_START);
    jTextField3.setText("" + CALCULATION_END);
    jTextField4.setText("" + CALCULATION_END);
    jTextField5.setToolTipText("-2.0...2.0");
    jTextField5.setText("" + CALCULATION_END);
    jTextField6.setToolTipText("-2.0...2.0");
    jTextField6.setText("" + CONSTANT_X);
    jTextField7.setToolTipText("-2.0...2.0");
    jTextField7.setText("" + CONSTANT_Y);
    jTextField8.setToolTipText("-2.0...2.0");
    jTextField8.setText("" + CONSTANT_Z);
    jTextField9.setToolTipText("-2.0...2.0");
    jTextField9.setText("" + CONSTANT_W);
    jTextField10.setText("" + W_VALUE);
    jTextField18.setToolTipText("1...100");
    jTextField18.setText("" + ITERATION);
    jTextField17.setToolTipText("1...2 000");
    jTextField17.setText("" + STEP_LENGTH_Z);
    jTextField14.setText("" + STEPS_X_Y);
    jTextField15.setText("" + STEPS_X_Y);
    jTextField16.setText("" + STEPS_Z);
    jTextField19.setToolTipText("0...100");
    jTextField19.setText("" + BAIL_OUT_VALUE);
    jTextFieldDiffused.setToolTipText("0.0...1.0");
    jTextFieldDiffused.setText("" + DIFFUSE_LIGHT);
    jTextFieldSpecular.setToolTipText("0.0...1.0");
    jTextFieldSpecular.setText("" + SPECULAR_LIGHT);
    jTextFieldSurface.setToolTipText("0...100");
    jTextFieldSurface.setText("" + ROUGHNESS);
    // Snapshots the defaults just written, so the first componentShown refills the fields with
    // these values instead of values from an array that was never filled.
    setParameterStringArray();

    // Each titled border below has the same etched style and differs only in its caption.
    border1 = BorderFactory.createEmptyBorder();
    titledBorder1 = new TitledBorder(BorderFactory.
                                     createEtchedBorder(Color.white,
         new Color(134, 134, 134)), "Constant");
    titledBorder2 = new TitledBorder(border1, "Iterations");
    titledBorder3 = new TitledBorder(BorderFactory.
                                     createEtchedBorder(Color.white,
        new Color(134, 134, 134)), "Number of Iterations");
    titledBorder4 = new TitledBorder(BorderFactory.
                                     createEtchedBorder(Color.white,
        new Color(134, 134, 134)), "Number of Iterations");
    titledBorder5 = new TitledBorder(BorderFactory.
                                     createEtchedBorder(Color.white,
        new Color(134, 134, 134)), "Step Length Z");
    titledBorder6 = new TitledBorder(BorderFactory.
                                     createEtchedBorder(Color.white,
        new Color(134, 134, 134)), "Bail Out Value");
    titledBorder7 = new TitledBorder(BorderFactory.
                                     createEtchedBorder(Color.white,
        new Color(134, 134, 134)), "Steps");
    titledBorder8 = new TitledBorder(BorderFactory.
        createEtchedBorder(Color.white,
                           new Color(134, 134, 134)), "Color of the Background");
    titledBorder9 = new TitledBorder(BorderFactory.
        createEtchedBorder(Color.white,
                           new Color(134, 134, 134)), "Rotation");
    titledBorder10 = new TitledBorder(BorderFactory.
                                      createEtchedBorder(Color.white,
         new Color(134, 134, 134)), "Calculation Area");
    titledBorder11 = new TitledBorder(BorderFactory.
                                      createEtchedBorder(Color.white,
         new Color(134, 134, 134)), "Constants");
    titledBorder12 = new TitledBorder(BorderFactory.
                                      createEtchedBorder(Color.white,
         new Color(134, 134, 134)), "Specular Light Coefficient");
    titledBorder13 = new TitledBorder(BorderFactory.
                                      createEtchedBorder(Color.white,
        new Color(134, 134, 134)), "Roughness of the Surface");
    titledBorder14 = new TitledBorder(BorderFactory.
                                      createEtchedBorder(Color.white,
        new Color(134, 134, 134)), "Color of the Fractals");
    titledBorder15 = new TitledBorder(BorderFactory.
        createEtchedBorder(Color.white,
                           new Color(134, 134, 134)),
                                      "Diffuse Light Coefficient");
    jLabelX3.setText("X");
    jLabelY3.setText("Y");
    jLabelZ3.setText("Z");
    jTextField11.setHorizontalAlignment(SwingConstants.RIGHT);
    // Each field gets its own listener instance. Every listener forwards focusGained to
    // jTextField11_focusGained, while focus loss goes to the range check for that field's group.
    jTextField11.addFocusListener(new jTextField11FocusListener(this));
    jTextField12.setHorizontalAlignment(SwingConstants.RIGHT);
    jTextField12.addFocusListener(new jTextField12FocusListener(this));
    jTextField13.setHorizontalAlignment(SwingConstants.RIGHT);
    jTextField13.addFocusListener(new jTextField13FocusListener(this));
    jPanelRotation.setLayout(xYLayout13);
    panel1.setLayout(borderLayout1);
    panelShape.setLayout(xYLayout2);
    jPanel15.setLayout(xYLayout15);
    jPanel14.setLayout(xYLayout14);
    jPanel13.setLayout(xYLayout12);
    jPanelRotation.setBorder(titledBorder9);
    jPanelConstant.setBorder(titledBorder11);
    jPanelConstant.setLayout(xYLayout23);
    jPanelCalculation.setLayout(xYLayout1);
    jPanelIterations.setBorder(titledBorder3);
    jPanelIterations.setLayout(xYLayout16);
    jTextField18.setHorizontalAlignment(SwingConstants.RIGHT);
    jTextField18.addFocusListener(new jTextField18FocusListener(this));
    jPanelSteps.setBorder(titledBorder7);
    jPanelSteps.setLayout(xYLayout17);
    jPanelStepLengthZ.setBorder(titledBorder5);
    jPanelStepLengthZ.setLayout(xYLayout18);
    jTextField17.setHorizontalAlignment(SwingConstants.RIGHT);
    jTextField17.addFocusListener(new jTextField17FocusListener(this));
    jPanelBailOutValue.setBorder(titledBorder6);
    jPanelBailOutValue.setLayout(xYLayout19);
    jTextField19.setHorizontalAlignment(SwingConstants.RIGHT);
    jTextField19.addFocusListener(new jTextField19FocusListener(this));
    jTextField14.setPreferredSize(new Dimension(5, 15));
    jTextField14.setToolTipText("10...20 000");
    jTextField14.setMinimumSize(new Dimension(5, 15));
    jTextField14.setMaximumSize(new Dimension(5, 15));
    jTextField14.setHorizontalAlignment(SwingConstants.RIGHT);
    jTextField14.addFocusListener(new jTextField14FocusListener(this));
    jPanel1.setBorder(BorderFactory.createEtchedBorder());
    jPanel1.setLayout(xYLayout20);
    jLabelStepX.setText("X");
    jLabelStepX.setPreferredSize(new Dimension(5, 15));
    jLabelStepX.setMinimumSize(new Dimension(5, 15));
    jLabelStepX.setAlignmentY( (float) 0.0);
    jLabelStepX.setMaximumSize(new Dimension(5, 15));
    jTextField15.setMaximumSize(new Dimension(5, 15));
    jTextField15.setMinimumSize(new Dimension(5, 15));
    jTextField15.setPreferredSize(new Dimension(5, 15));
    jTextField15.setToolTipText("10...20 000");
    jTextField15.setHorizontalAlignment(SwingConstants.RIGHT);
    jTextField15.addFocusListener(new jTextField15FocusListener(this));
    jPanel18.setLayout(xYLayout21);
    jPanel18.setBorder(BorderFactory.createEtchedBorder());
    jLabelStepY.setText("Y");
    jLabelStepY.setPreferredSize(new Dimension(5, 15));
    jLabelStepY.setMinimumSize(new Dimension(5, 15));
    jLabelStepY.setAlignmentY( (float) 0.0);
    jLabelStepY.setMaximumSize(new Dimension(5, 15));
    jTextField16.setMaximumSize(new Dimension(5, 15));
    jTextField16.setMinimumSize(new Dimension(5, 15));
    jTextField16.setPreferredSize(new Dimension(5, 15));
    jTextField16.setToolTipText("10...20 000");
    jTextField16.setHorizontalAlignment(SwingConstants.RIGHT);
    jTextField16.addFocusListener(new jTextField16FocusListener(this));
    jPanel19.setLayout(xYLayout22);
    jPanel19.setBorder(BorderFactory.createEtchedBorder());
    jLabelStepZ.setText("Z");
    jLabelStepZ.setPreferredSize(new Dimension(5, 15));
    jLabelStepZ.setMinimumSize(new Dimension(5, 15));
    jLabelStepZ.setAlignmentY( (float) 0.0);
    jLabelStepZ.setMaximumSize(new Dimension(5, 15));
    jPanelArea.setLayout(xYLayout5);
    jPanelArea.setBorder(titledBorder10);
    jLabelY2.setText("Y");
    jLabelY1.setText("Y");
    // The explicit focus chain runs 0, 1, 2, 3, 4, 5, so Tab moves through start X, Y, Z and then
    // end X, Y, Z.
    jTextField3.setNextFocusableComponent(jTextField4);
    jTextField3.setToolTipText("-2.0...2.0");
    jTextField3.setHorizontalAlignment(SwingConstants.RIGHT);
    jTextField3.addFocusListener(new jTextField3FocusListener(this));
    jTextField0.setNextFocusableComponent(jTextField1);
    jTextField0.setToolTipText("-2.0...2.0");
    jTextField0.setHorizontalAlignment(SwingConstants.RIGHT);
    jTextField0.addFocusListener(new jTextField0FocusListener(this));
    jLabelEP.setText("End point");
    jLabelX2.setText("X");
    jLabelX1.setText("X");
    jTextField5.setHorizontalAlignment(SwingConstants.RIGHT);
    jTextField5.addFocusListener(new jTextField5FocusListener(this));
    jTextField2.setNextFocusableComponent(jTextField3);
    jTextField2.setToolTipText("-2.0...2.0");
    jTextField2.setHorizontalAlignment(SwingConstants.RIGHT);
    jTextField2.addFocusListener(new jTextField2FocusListener(this));
    jLabelSPoint.setText("Start point");
    jPanel9.setBorder(BorderFactory.createEtchedBorder());
    jPanel9.setLayout(xYLayout8);
    jPanel8.setBorder(BorderFactory.createEtchedBorder());
    jPanel8.setLayout(xYLayout7);
    jPanel7.setLayout(xYLayout6);
    jPanel7.setBorder(BorderFactory.createEtchedBorder());
    jLabelZ2.setText("Z");
    jLabelZ1.setText("Z");
    jTextField4.setNextFocusableComponent(jTextField5);
    jTextField4.setToolTipText("-2.0...2.0");
    jTextField4.setHorizontalAlignment(SwingConstants.RIGHT);
    jTextField4.addFocusListener(new jTextField4FocusListener(this));
    jPanel12.setBorder(BorderFactory.createEtchedBorder());
    jPanel12.setLayout(xYLayout9);
    jTextField1.setNextFocusableComponent(jTextField2);
    jTextField1.setToolTipText("-2.0...2.0");
    jTextField1.setHorizontalAlignment(SwingConstants.RIGHT);
    jTextField1.addFocusListener(new jTextField1FocusListener(this));
    jPanel11.setLayout(xYLayout11);
    jPanel11.setBorder(BorderFactory.createEtchedBorder());
    jPanel10.setLayout(xYLayout10);
    panelShape.setMinimumSize(new Dimension(457, 400));
    panelShape.setPreferredSize(new Dimension(457, 400));
    panelShape.setToolTipText("");
    jTextField6.setHorizontalAlignment(SwingConstants.RIGHT);
    jTextField6.addFocusListener(new jTextField6FocusListener(this));
    jLabelCx.setText("X");
    jPanelCx.setBorder(BorderFactory.createEtchedBorder());
    jPanelCx.setLayout(xYLayout110);
    jLabelCy.setText("Y");
    jTextField7.setHorizontalAlignment(SwingConstants.RIGHT);
    jTextField7.addFocusListener(new jTextField7FocusListener(this));
    jPanelCy.setBorder(BorderFactory.createEtchedBorder());
    jPanelCy.setLayout(xYLayout111);
    jTextField8.setHorizontalAlignment(SwingConstants.RIGHT);
    jTextField8.addFocusListener(new jTextField8FocusListener(this));
    jLabelCz.setText("Z");
    jPanelCz.setBorder(BorderFactory.createEtchedBorder());
    jPanelCz.setLayout(xYLayout112);
    jTextField9.setHorizontalAlignment(SwingConstants.RIGHT);
    jTextField9.addFocusListener(new jTextField9FocusListener(this));
    jLabelCw.setText("W");
    jPanelCw.setBorder(BorderFactory.createEtchedBorder());
    jPanelCw.setLayout(xYLayout113);
    jButtonCancel.setText("Cancel");
    jButtonCancel.addActionListener(new jButtonCancelActionListener(this));
    jPanelButtons.setLayout(xYLayout4);
    jButtonOk.addActionListener(new jButtonOkActionListener(this));
    jButtonOk.setText("OK");
    jPanelButtons.setBorder(BorderFactory.createRaisedBevelBorder());
    jPanelButtons.setMinimumSize(new Dimension(369, 58));
    jPanelButtons.setPreferredSize(new Dimension(369, 58));
    jTabbedPane1.setMinimumSize(new Dimension(462, 400));
    jTabbedPane1.setPreferredSize(new Dimension(462, 400));
    panel1.setMinimumSize(new Dimension(491, 600));
    panel1.setPreferredSize(new Dimension(491, 600));
    // Modality is forced on here, whatever the constructor's modal argument was.
    setModal(true);
    setTitle("Fractal Properties");
    // This listener refills the parameter fields on every showing, which is how Cancel discards
    // edits.
    addComponentListener(new ComponentShownListener(this));
    jPanel3.setBorder(titledBorder15);
    jPanel3.setMinimumSize(new Dimension(120, 58));
    jPanel3.setPreferredSize(new Dimension(120, 58));
    jPanel3.setLayout(xYLayout24);
    jPanel2.setBorder(titledBorder12);
    jPanel2.setLayout(xYLayout26);
    jButtonColorBg.setText("Set Color...");
    jButtonColorBg.addActionListener(new jButtonColorBgActionListener(this));
    jButtonColorFractals.addActionListener(new
        jButtonColorFractalsActionListener(this));
    jButtonColorFractals.setText("Set Color...");
    jPanel16.setBorder(titledBorder13);
    jPanel16.setMinimumSize(new Dimension(120, 58));
    jPanel16.setPreferredSize(new Dimension(120, 58));
    jPanel16.setLayout(xYLayout27);
    jPanelColorBg.setLayout(xYLayout28);
    jPanelColorBg.setBorder(titledBorder8);
    jPanelColorFractals.setBorder(titledBorder14);
    jPanelColorFractals.setLayout(xYLayout25);
    jPanelDrawing.setLayout(xYLayout3);
    jTextFieldDiffused.setHorizontalAlignment(SwingConstants.RIGHT);
    jTextFieldDiffused.addFocusListener(new jTextFieldDiffusedFocusListener(this));
    jTextFieldSpecular.setHorizontalAlignment(SwingConstants.RIGHT);
    jTextFieldSpecular.addFocusListener(new jTextFieldSpecularFocusListener(this));
    jTextFieldSurface.setHorizontalAlignment(SwingConstants.RIGHT);
    jTextFieldSurface.addFocusListener(new jTextFieldSurfaceFocusListener(this));
    jTextField10.addFocusListener(new jTextField10FocusListener(this));
    jTextField10.setHorizontalAlignment(SwingConstants.RIGHT);
    jTextField10.setToolTipText("-2.0...2.0");
    jTextField10.setText("" + W_VALUE);
    jPanelWValue.setLayout(xYLayout114);
    jPanelWValue.setBorder(titledBorder16);
    // Initial swatch colours. They are what getFractalColor and getBgColor return until the user
    // picks other colours.
    jPanelColorFractals1.setBorder(BorderFactory.createLineBorder(Color.black));
    jPanelColorFractals1.setBackground(new Color(197, 138, 217));
    jPanelColorBg1.setBackground(Color.darkGray);
    jPanelColorBg1.setBorder(BorderFactory.createLineBorder(Color.black));
    jPanel10.setBorder(BorderFactory.createEtchedBorder());
    jPanel13.setBorder(BorderFactory.createEtchedBorder());
    jPanel14.setBorder(BorderFactory.createEtchedBorder());
    jPanel15.setBorder(BorderFactory.createEtchedBorder());
    // Each XYConstraints gives an absolute x, y, width and height within the parent panel.
    jPanel19.add(jLabelStepZ, new XYConstraints(19, 0, 17, 24));
    jPanel19.add(jTextField16, new XYConstraints(32, 2, 43, 21));
    jPanelSteps.add(jPanel1, new XYConstraints(21, 11, 88, 32));
    jPanelDrawing.add(jPanel3, new XYConstraints(268, 32, 154, 84));
    jPanel3.add(jTextFieldDiffused, new XYConstraints(33, 13, 77, 24));
    jPanelDrawing.add(jPanel2, new XYConstraints(268, 129, 155, 79));
    jPanel2.add(jTextFieldSpecular, new XYConstraints(34, 9, 75, 23));
    jPanelDrawing.add(jPanel16, new XYConstraints(268, 220, 154, 77));
    jPanel16.add(jTextFieldSurface, new XYConstraints(30, 7, 82, 24));
    jPanelDrawing.add(jPanelColorFractals, new XYConstraints(37, 68, 188, 86));
    jPanelColorFractals.add(jButtonColorFractals, new XYConstraints(73, 11, -1, 32));
    jPanelColorFractals.add(jPanelColorFractals1,
                            new XYConstraints(10, 1, 53, 48));
    jPanelDrawing.add(jPanelColorBg, new XYConstraints(37, 175, 188, 86));
    jPanelColorBg.add(jButtonColorBg, new XYConstraints(73, 11, 98, 32));
    jPanelColorBg.add(jPanelColorBg1, new XYConstraints(10, 1, 53, 48));
    jPanel1.add(jLabelStepX, new XYConstraints(19, 0, 17, 24));
    jPanel1.add(jTextField14, new XYConstraints(32, 2, 43, 21));
    jPanelCalculation.add(jPanelWValue, new XYConstraints(65, 236, 138, 70));
    jPanelWValue.add(jTextField10, new XYConstraints(24, 4, 78, 25));
    jPanelCalculation.add(jPanelStepLengthZ, new XYConstraints(265, 132, 139, 68));
    jPanelStepLengthZ.add(jTextField17, new XYConstraints(24, 1, 78, 25));
    jPanelCalculation.add(jPanelSteps, new XYConstraints(65, 19, 138, 191));
    jPanelCalculation.add(jPanelIterations, new XYConstraints(264, 24, 139, 69));
    jPanelIterations.add(jTextField18, new XYConstraints(24, 3, 78, 25));
    jPanelCalculation.add(jPanelBailOutValue, new XYConstraints(264, 236, 138, 70));
    jPanelBailOutValue.add(jTextField19, new XYConstraints(24, 4, 78, 25));
    jPanel18.add(jLabelStepY, new XYConstraints(19, 0, 17, 24));
    jPanel18.add(jTextField15, new XYConstraints(32, 2, 43, 21));
    jPanelSteps.add(jPanel19, new XYConstraints(21, 118, 88, 32));
    jPanelSteps.add(jPanel18, new XYConstraints(21, 65, 88, 32));
    // The tabs take the centre of the BorderLayout and the OK/Cancel bar takes the south edge.
    panel1.add(jTabbedPane1, BorderLayout.CENTER);
    panel1.add(jPanelButtons, BorderLayout.SOUTH);
    jPanelCw.add(jLabelCw, new XYConstraints(8, 8, 17, -1));
    jPanelCw.add(jTextField9, new XYConstraints(30, 7, 45, -1));
    jPanelConstant.add(jPanelCz, new XYConstraints(211, 13, 93, 38));
    jPanelCx.add(jLabelCx, new XYConstraints(8, 8, 18, -1));
    jPanelCx.add(jTextField6, new XYConstraints(30, 7, 45, -1));
    jPanelConstant.add(jPanelCy, new XYConstraints(108, 13, 93, 38));
    jPanelConstant.add(jPanelCw, new XYConstraints(316, 13, 93, 38));
    jPanelCy.add(jLabelCy, new XYConstraints(8, 8, 18, -1));
    jPanelCy.add(jTextField7, new XYConstraints(30, 7, 45, -1));
    panelShape.add(jPanelArea, new XYConstraints(225, 23, 228, 204));
    jPanelCz.add(jLabelCz, new XYConstraints(8, 8, 18, -1));
    jPanelCz.add(jTextField8, new XYConstraints(30, 7, 45, -1));
    jPanelConstant.add(jPanelCx, new XYConstraints(6, 13, 93, 38));
    jPanel15.add(jLabelZ3, new XYConstraints(8, 8, 16, -1));
    jPanel15.add(jTextField13, new XYConstraints(30, 7, 45, -1));
    jPanelRotation.add(jPanel13, new XYConstraints(30, 14, 93, 38));
    jPanel13.add(jLabelX3, new XYConstraints(8, 8, 20, -1));
    jPanel13.add(jTextField11, new XYConstraints(30, 7, 45, -1));
    jPanelRotation.add(jPanel14, new XYConstraints(30, 63, 93, 38));
    jPanel14.add(jLabelY3, new XYConstraints(8, 8, 17, -1));
    jPanel14.add(jTextField12, new XYConstraints(30, 7, 45, -1));
    panelShape.add(jPanelConstant, new XYConstraints(26, 233, 428, 97));
    jPanelRotation.add(jPanel15, new XYConstraints(30, 111, 93, 38));
    jPanel12.add(jLabelZ1, new XYConstraints(8, 6, 19, -1));
    jPanel12.add(jTextField2, new XYConstraints(30, 7, 45, -1));
    jPanelArea.add(jPanel7, new XYConstraints(116, 27, 87, 38));
    jPanel10.add(jLabelX1, new XYConstraints(8, 6, 17, -1));
    jPanel10.add(jTextField0, new XYConstraints(30, 7, 45, -1));
    jPanelArea.add(jLabelSPoint, new XYConstraints(10, 5, 95, 15));
    jPanelArea.add(jLabelEP, new XYConstraints(110, 5, 93, -1));
    jPanelArea.add(jPanel8, new XYConstraints(116, 77, 87, 38));
    jPanelArea.add(jPanel11, new XYConstraints(116, 127, 87, 38));
    jPanel7.add(jLabelX2, new XYConstraints(8, 8, 13, -1));
    jPanel7.add(jTextField3, new XYConstraints(30, 7, 45, -1));
    panelShape.add(jPanelRotation, new XYConstraints(27, 25, 156, 201));
    jPanel11.add(jLabelZ2, new XYConstraints(8, 6, 18, -1));
    jPanel11.add(jTextField5, new XYConstraints(30, 7, 45, -1));
    jPanelArea.add(jPanel9, new XYConstraints(14, 77, 87, 38));
    jPanel9.add(jLabelY1, new XYConstraints(8, 6, 18, -1));
    jPanel9.add(jTextField1, new XYConstraints(30, 7, 45, -1));
    jPanelArea.add(jPanel10, new XYConstraints(14, 27, 87, 38));
    jPanel8.add(jLabelY2, new XYConstraints(8, 6, 16, -1));
    jPanel8.add(jTextField4, new XYConstraints(30, 7, 45, -1));
    jPanelArea.add(jPanel12, new XYConstraints(15, 127, 87, 38));
    getContentPane().add(panel1, BorderLayout.CENTER);
    // Tabs are added in the order Shape, Calculation, Drawing, which sets their tab indexes 0, 1
    // and 2.
    jTabbedPane1.add(panelShape, "Shape");
    // These labels were already added above. Adding a component again to the same container
    // removes it first, so these later constraints are the ones that place the labels.
    jPanel15.add(jLabelZ3, new XYConstraints(15, 6, -1, -1));
    jPanel14.add(jLabelY3, new XYConstraints(15, 6, -1, -1));
    jPanel13.add(jLabelX3, new XYConstraints(9, 8, -1, -1));
    jPanelButtons.add(jButtonCancel, new XYConstraints(245, 9, 120, 40));
    jPanelButtons.add(jButtonOk, new XYConstraints(104, 9, 120, 40));
    jPanel9.add(jLabelY1, new XYConstraints(9, 8, -1, -1));
    jPanel8.add(jLabelY2, new XYConstraints(9, 8, -1, -1));
    jPanel12.add(jLabelZ1, new XYConstraints(8, 8, -1, -1));
    jPanel11.add(jLabelZ2, new XYConstraints(9, 8, -1, -1));
    jPanel10.add(jLabelX1, new XYConstraints(9, 8, -1, -1));
    jTabbedPane1.add(jPanelCalculation, "Calculation");
    jTabbedPane1.add(jPanelDrawing, "Drawing");
    // The same re-adding happens for the constant fields and labels. Only the last add of each
    // component decides where it sits.
    jPanelCx.add(jLabelCx, new XYConstraints(8, 8, -1, -1));
    jPanelCx.add(jTextField6, new XYConstraints(30, 7, 45, -1));
    jPanelCx.add(jLabelCx, new XYConstraints(9, 8, -1, -1));
    jPanelCy.add(jLabelCy, new XYConstraints(8, 8, -1, -1));
    jPanelCy.add(jTextField7, new XYConstraints(30, 7, 45, -1));
    jPanelCy.add(jLabelCy, new XYConstraints(15, 6, -1, -1));
    jPanelCz.add(jLabelCz, new XYConstraints(8, 8, -1, -1));
    jPanelCz.add(jTextField8, new XYConstraints(30, 7, 45, -1));
    jPanelCz.add(jLabelCz, new XYConstraints(15, 6, -1, -1));
    jPanelCw.add(jLabelCw, new XYConstraints(8, 8, -1, -1));
    jPanelCw.add(jTextField9, new XYConstraints(30, 7, 45, -1));
    jPanelCw.add(jLabelCw, new XYConstraints(15, 6, -1, -1));
  }

  /**
   * Copies the committed strings back into all twenty fields. After Cancel the fields therefore
   * show the last OK'd values again, but the lighting fields and colour swatches are not in the
   * array and keep any edits.
   */
  void this_componentShown(ComponentEvent e) {
    for (int i = 0; i < PARAMETER_COUNT; i++)
      textFields[i].setText(parameterStringArray[i]);
  }

  /**
   * showDialog returns null when the user closes or cancels the chooser, so the swatch keeps its
   * old colour.
   */
  void jButtonColorFractals_actionPerformed(ActionEvent e) {
    Color newColor = JColorChooser.showDialog(this,
        "Choose the color of the fractals", jPanelColorFractals1.getBackground());
    if (newColor != null) {
      jPanelColorFractals1.setBackground(newColor);
    }
  }

  /**
   * Works like the fractal-colour handler but on the background swatch, starting from its current
   * colour.
   */
  void jButtonColorBg_actionPerformed(ActionEvent e) {
    Color newColor = JColorChooser.showDialog(this,
        "Choose the color of the fractals", jPanelColorBg1.getBackground());
    if (newColor != null) {
      jPanelColorBg1.setBackground(newColor);
    }
  }

  /**
   * Hides the dialog without calling setParameterStringArray, so getParameters still returns the
   * values committed by the last OK.
   */
  void jButtonCancel_actionPerformed(ActionEvent e) {
    hide();
  }

  /**
   * Reads the text of each parameter field into the array slot with the same index.
   */
  void setParameterStringArray() {
    for (int i = 0; i < PARAMETER_COUNT; i++)
      parameterStringArray[i] = textFields[i].getText();
  }

  /**
   * Returns the internal array itself, not a copy. A caller that writes into it changes what
   * componentShown puts back into the fields.
   */
  public String[] getParameters() {
    return parameterStringArray;
  }

  /**
   * Returns the internal names array, indexed like getParameters.
   */
  public String[] getParameterNames() {
    return parameterNames;
  }

  /**
   * Commits the current field texts and then closes the dialog.
   */
  void jButtonOk_actionPerformed(ActionEvent e) {
    setParameterStringArray();
    hide();
  }

  /**
   * Passing true disables OK and false enables it. Cancel is not affected.
   */
  public void setOkButton(boolean calculating) {
    jButtonOk.setEnabled(!calculating);
  }

  /**
   * Builds a new array holding the committed strings, with entries 11 to 13 (the angles) converted
   * from degrees to radians. For example, "90" becomes "" + Math.toRadians(90), that is
   * "1.5707963267948966", and "0" becomes "0.0". Integer.parseInt throws NumberFormatException if
   * an angle string is not a whole number.
   */
  public String[] getRadianParameters() {
    String[] param = new String[PARAMETER_COUNT];
    for (int i = 0; i < PARAMETER_COUNT; i++) {
      if ( (11 <= i) && (i <= 13)) {
        param[i] = "" + Math.toRadians(Integer.parseInt(parameterStringArray[i]));
      }
      else {
        param[i] = parameterStringArray[i];
      }
    }
    return param;
  }

  /**
   * The background colour lives only as the swatch panel's background.
   */
  public Color getBgColor() {
    return jPanelColorBg1.getBackground();
  }

  /**
   * The fractal colour lives only as the swatch panel's background.
   */
  public Color getFractalColor() {
    return jPanelColorFractals1.getBackground();
  }

  /**
   * Returns diffuse, specular and roughness at indexes 0, 1 and 2, read from the live fields and
   * not from a committed snapshot. Roughness "50" becomes 50.0. Text that cannot be parsed, such
   * as an empty string, makes Double.parseDouble throw NumberFormatException.
   */
  public double[] getRenderingValues() {
    double[] values = new double[3];
    values[0] = Double.parseDouble(jTextFieldDiffused.getText());
    values[1] = Double.parseDouble(jTextFieldSpecular.getText());
    values[2] = Double.parseDouble(jTextFieldSurface.getText());
    return values;
  }

  /**
   * Returns true only if the text parses as an int within the inclusive bounds. Text such as
   * "1.5", "", "abc" or "400" against 0 to 360 returns false, and a parse failure is caught and
   * also gives false.
   */
  boolean checkValues(int low, int high, JTextField textField) {
    try {
      if ( (low <= Integer.parseInt(textField.getText())) &&
          (Integer.parseInt(textField.getText()) <= high))
        return true;
      else
        return false;
    }
    catch (NumberFormatException e) {
      return false;
    }
  }

  // Accepts a number within the range; a whole number gets ".0" appended.
  boolean checkValues(double low, double high, JTextField textField) {
    // Set once the text has passed the range check as a double. Any NumberFormatException after
    // that point comes from the integer parse and still counts as acceptance.
    boolean doubleNumber = false;
    try {
      if ( (low <= Double.parseDouble(textField.getText())) &&
          (Double.parseDouble(textField.getText()) <= high)) {
        doubleNumber = true;
        // This branch is reached only after the double check has passed. For example, "1" with
        // bounds -2.0 to 2.0 is rewritten to "1.0", while "0.5" makes Integer.parseInt throw and
        // is handled below.
        if ( (low <= Integer.parseInt(textField.getText())) &&
            (Integer.parseInt(textField.getText()) <= high))
          textField.setText("" + Integer.parseInt(textField.getText()) + ".0");
        return true;
      }
      else
        return false;
    }
    catch (NumberFormatException e) {
      // "0.5" arrives here with the flag set and returns true with its text unchanged. "abc"
      // throws before the flag is set and returns false.
      if (doubleNumber)
        return true;
      else
        return false;
    }
  }

  /**
   * Shared by angle fields 11, 12 and 13 through their listeners. A whole number from 0 to 360 is
   * kept; anything else, such as "400" or "45.5", is replaced by "0".
   */
  void jTextField11_focusLost(FocusEvent e) {
    if (!checkValues(0, 360, (JTextField) e.getComponent())) {
      ( (JTextField) e.getComponent()).setText("" + ROTATION);
    }
  }

  /**
   * Shared by start fields 0, 1 and 2. A valid whole number such as "1" comes back as "1.0", and
   * text outside -2.0 to 2.0 becomes "-1.5".
   */
  void jTextField0_focusLost(FocusEvent e) {
    if (!checkValues(-2.0, 2.0, (JTextField) e.getComponent())) {
      ( (JTextField) e.getComponent()).setText("" + CALCULATION_START);
    }
  }

  /**
   * Shared by end fields 3, 4 and 5. Text outside -2.0 to 2.0, or text that cannot be parsed,
   * becomes "1.5".
   */
  void jTextField3_focusLost(FocusEvent e) {
    if (!checkValues(-2.0, 2.0, (JTextField) e.getComponent())) {
      ( (JTextField) e.getComponent()).setText("" + CALCULATION_END);
    }
  }

  /**
   * Checks the iterations field for a whole number from 1 to 100; otherwise it resets to "15", so
   * "0" or "150" both become "15".
   */
  void jTextField18_focusLost(FocusEvent e) {
    if (!checkValues(1, 100, (JTextField) e.getComponent())) {
      ( (JTextField) e.getComponent()).setText("" + ITERATION);
    }
  }

  /**
   * Checks the W value field against -2.0 to 2.0; otherwise it resets to "-0.1".
   */
  void jTextField10_focusLost(FocusEvent e) {
    if (!checkValues(-2.0, 2.0, (JTextField) e.getComponent())) {
      ( (JTextField) e.getComponent()).setText("" + W_VALUE);
    }
  }

  /**
   * Checks constant X against -2.0 to 2.0; otherwise it resets to "-0.45". A whole number such as
   * "-1" is kept as "-1.0".
   */
  void jTextField6_focusLost(FocusEvent e) {
    if (!checkValues(-2.0, 2.0, (JTextField) e.getComponent())) {
      ( (JTextField) e.getComponent()).setText("" + CONSTANT_X);
    }
  }

  /**
   * Shared by step fields 14 and 15. A whole number from 10 to 20000 is kept; "5" or "500.5"
   * becomes "500".
   */
  void jTextField14_focusLost(FocusEvent e) {
    if (!checkValues(10, 20000, (JTextField) e.getComponent())) {
      ( (JTextField) e.getComponent()).setText("" + STEPS_X_Y);
    }
  }

  /**
   * Checks the Z step field with the same 10 to 20000 rule, resetting to "500".
   */
  void jTextField16_focusLost(FocusEvent e) {
    if (!checkValues(10, 20000, (JTextField) e.getComponent())) {
      ( (JTextField) e.getComponent()).setText("" + STEPS_Z);
    }
  }

  /**
   * Checks the step length field for a whole number from 1 to 2000; otherwise it resets to "200".
   */
  void jTextField17_focusLost(FocusEvent e) {
    if (!checkValues(1, 2000, (JTextField) e.getComponent())) {
      ( (JTextField) e.getComponent()).setText("" + STEP_LENGTH_Z);
    }
  }

  /**
   * Checks field 19 for a whole number from 1 to 100; otherwise it resets to "16", so "0" becomes
   * "16".
   */
  void jTextField19_focusLost(FocusEvent e) {
    if (!checkValues(1, 100, (JTextField) e.getComponent())) {
      ( (JTextField) e.getComponent()).setText("" + BAIL_OUT_VALUE);
    }
  }

  /**
   * Checks the diffuse coefficient against 0.0 to 1.0. "1" becomes "1.0", "0.7" is kept as typed,
   * and "1.2" becomes "1.0".
   */
  void jTextFieldDiffused_focusLost(FocusEvent e) {
    if (!checkValues(0.0, 1.0, (JTextField) e.getComponent())) {
      ( (JTextField) e.getComponent()).setText("" + DIFFUSE_LIGHT);
    }
  }

  /**
   * Checks the specular coefficient against 0.0 to 1.0; otherwise it resets to "0.4".
   */
  void jTextFieldSpecular_focusLost(FocusEvent e) {
    if (!checkValues(0.0, 1.0, (JTextField) e.getComponent())) {
      ( (JTextField) e.getComponent()).setText("" + SPECULAR_LIGHT);
    }
  }

  /**
   * Uses the integer check, so only whole numbers from 0 to 100 pass; "0.5" is replaced by "50".
   */
  void jTextFieldSurface_focusLost(FocusEvent e) {
    if (!checkValues(0, 100, (JTextField) e.getComponent())) {
      ( (JTextField) e.getComponent()).setText("" + ROUGHNESS);
    }
  }

  /**
   * Constant Y accepts -2.0 to 2.0, otherwise restores CONSTANT_Y.
   */
  void jTextField7_focusLost(FocusEvent e) {
    // A whole number such as "2" passes and is rewritten to "2.0".
    if (!checkValues(-2.0, 2.0, (JTextField) e.getComponent())) {
      ( (JTextField) e.getComponent()).setText("" + CONSTANT_Y);
    }
  }

  /**
   * Constant Z accepts -2.0 to 2.0, otherwise restores CONSTANT_Z.
   */
  void jTextField8_focusLost(FocusEvent e) {
    // A whole number such as "-2" passes and is rewritten to "-2.0".
    if (!checkValues(-2.0, 2.0, (JTextField) e.getComponent())) {
      ( (JTextField) e.getComponent()).setText("" + CONSTANT_Z);
    }
  }

  /**
   * Constant W accepts -2.0 to 2.0, otherwise restores CONSTANT_W.
   */
  void jTextField9_focusLost(FocusEvent e) {
    // A whole number such as "1" passes and is rewritten to "1.0".
    if (!checkValues(-2.0, 2.0, (JTextField) e.getComponent())) {
      ( (JTextField) e.getComponent()).setText("" + CONSTANT_W);
    }
  }

  /**
   * Every field's listener routes focusGained here, so entering any field selects its whole text
   * and typing replaces the value.
   */
  void jTextField11_focusGained(FocusEvent e) {
    ((JTextField) e.getSource()).selectAll();
  }
}
