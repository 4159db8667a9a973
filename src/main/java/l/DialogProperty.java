/*
 * Builds a tabbed Swing dialog of fractal settings. The Drawing tab holds rotation X/Y/Z, a
 * four-field constant and the start and end points of a calculation area. The Lighting tab holds
 * three light coefficients and two colour swatches. The Calculation tab holds the iteration count,
 * steps, a Z step length and a bail-out value. The constructor calls jbInit once to build every
 * component with absolute XYLayout positions, then pack sizes the window. Entered values stay in
 * the text fields and swatch backgrounds; the button handlers only change swatch colours or hide
 * the dialog, so that state remains on the instance for whoever holds it.
 */
package l;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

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

/**
 * Every component is a package-visible field created at construction, so code in package l can
 * read the text fields and swatch colours directly once the dialog is hidden.
 */
public class DialogProperty extends JDialog {
	/**
	 * Root panel of the content pane: jbInit puts the tabbed pane in its CENTER and the OK/Cancel
	 * bar (jPanel6) in its SOUTH.
	 */
	JPanel panel1 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	JLabel jLabelY3 = new JLabel();
	XYLayout xYLayout15 = new XYLayout();
	XYLayout xYLayout14 = new XYLayout();
	XYLayout xYLayout13 = new XYLayout();
	/**
	 * Content of the "Drawing" tab, holding the rotation, constant and calculation-area groups.
	 */
	JPanel panelDrawing = new JPanel();
	XYLayout xYLayout12 = new XYLayout();
	JTextField jTextFieldX3 = new JTextField();
	JLabel jLabelX3 = new JLabel();
	JTextField jTextFieldZ3 = new JTextField();
	JPanel jPanelRotation = new JPanel();
	JLabel jLabelZ3 = new JLabel();
	XYLayout xYLayout2 = new XYLayout();
	JPanel jPanel15 = new JPanel();
	JTextField jTextFieldY3 = new JTextField();
	JPanel jPanel14 = new JPanel();
	JPanel jPanel13 = new JPanel();
	TitledBorder titledBorder1;
	/**
	 * Content of the "Calculation" tab: iterations, step length Z and bail-out value on the left,
	 * the X/Y/Z steps group on the right.
	 */
	JPanel jPanelCalculation = new JPanel();
	/**
	 * Content of the "Lighting" tab: the two colour groups on the left, the diffused, specular and
	 * roughness fields on the right.
	 */
	JPanel jPanel5 = new JPanel();
	JPanel jPanelConstant = new JPanel();
	JPanel jPanelIterations = new JPanel();
	XYLayout xYLayout1 = new XYLayout();
	Border border1;
	TitledBorder titledBorder2;
	XYLayout xYLayout16 = new XYLayout();
	JTextField jTextFieldIterations = new JTextField();
	JPanel jPanelSteps = new JPanel();
	XYLayout xYLayout17 = new XYLayout();
	JPanel jPanelStepLengthZ = new JPanel();
	XYLayout xYLayout18 = new XYLayout();
	JTextField jTextFieldStepLengthZ = new JTextField();
	JPanel jPanelBailOutValue = new JPanel();
	XYLayout xYLayout19 = new XYLayout();
	JTextField jTextFieldBailOutValue = new JTextField();
	JTextField jTextFieldStepX = new JTextField();
	JPanel jPanel1 = new JPanel();
	JLabel jLabelStepX = new JLabel();
	XYLayout xYLayout20 = new XYLayout();
	JTextField jTextFieldStepY = new JTextField();
	JPanel jPanel18 = new JPanel();
	JLabel jLabelStepY = new JLabel();
	XYLayout xYLayout21 = new XYLayout();
	JTextField jTextFieldStepZ = new JTextField();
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
	JTextField jTextFieldX2 = new JTextField();
	JTextField jTextFieldX1 = new JTextField();
	JLabel jLabelEP = new JLabel();
	JLabel jLabelX2 = new JLabel();
	JLabel jLabelX1 = new JLabel();
	JTextField jTextFieldZ2 = new JTextField();
	JTextField jTextFieldZ1 = new JTextField();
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
	JTextField jTextFieldY2 = new JTextField();
	JPanel jPanel12 = new JPanel();
	JTextField jTextFieldY1 = new JTextField();
	JPanel jPanel11 = new JPanel();
	JPanel jPanel10 = new JPanel();
	XYLayout xYLayout3 = new XYLayout();
	JButton jButtonColorFractal = new JButton();
	/**
	 * This swatch's background is the only place the chosen fractal colour is kept; the colour
	 * handler reads it as the chooser's start value and writes the result back to it.
	 */
	JPanel jPanelColorFractal = new JPanel();
	JPanel jPanelColorFractals = new JPanel();
	XYLayout xYLayout25 = new XYLayout();
	XYLayout xYLayout110 = new XYLayout();
	JTextField jTextFieldCx = new JTextField();
	JLabel jLabelCx = new JLabel();
	JPanel jPanelCx = new JPanel();
	JLabel jLabelCy = new JLabel();
	XYLayout xYLayout111 = new XYLayout();
	JTextField jTextFieldCy = new JTextField();
	JPanel jPanelCy = new JPanel();
	XYLayout xYLayout112 = new XYLayout();
	JTextField jTextFieldCz = new JTextField();
	JLabel jLabelCz = new JLabel();
	JPanel jPanelCz = new JPanel();
	XYLayout xYLayout113 = new XYLayout();
	JTextField jTextFieldCw = new JTextField();
	JLabel jLabelCw = new JLabel();
	JPanel jPanelCw = new JPanel();
	JPanel jPanel4 = new JPanel();
	JButton jButtonCancel = new JButton();
	JPanel jPanel6 = new JPanel();
	JButton jButtonOk = new JButton();
	XYLayout xYLayout4 = new XYLayout();
	JPanel jPanel2 = new JPanel();
	TitledBorder titledBorder12;
	JPanel jPanel3 = new JPanel();
	JPanel jPanel16 = new JPanel();
	TitledBorder titledBorder13;
	JTextField jTextFieldDiffused = new JTextField();
	XYLayout xYLayout24 = new XYLayout();
	JTextField jTextFieldSpecular = new JTextField();
	XYLayout xYLayout26 = new XYLayout();
	JTextField jTextFieldSurface = new JTextField();
	XYLayout xYLayout27 = new XYLayout();
	JButton jButtonColorBg = new JButton();
	/**
	 * Same role as jPanelColorFractal, but for the background colour; jbInit starts it at black.
	 */
	JPanel jPanelColorBg1 = new JPanel();
	JPanel jPanelColorBg = new JPanel();
	XYLayout xYLayout28 = new XYLayout();
	TitledBorder titledBorder14;

	JColorChooser jColorChooser = new JColorChooser();

	/**
	 * The modal flag goes to JDialog, so with modal true, showing the dialog blocks the caller
	 * until a button handler hides it.
	 */
	public DialogProperty(Frame frame, String title, boolean modal) {
		super(frame, title, modal);
		try {
			// jbInit must run before pack, because pack sizes the window from the preferred size
			// of the components already added; packing an empty content pane would give a window
			// with no room for the tabs.
			jbInit();
			pack();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Gives a modeless dialog with no owner frame and an empty title.
	 */
	public DialogProperty() {
		this(null, "", false);
	}

	/**
	 * Builds the whole component tree in three passes: borders first, then component properties
	 * and listeners, then the add calls that place each component with XYConstraints. Some
	 * components are added more than once; AWT removes a component from its current parent before
	 * adding it again, so the last add call for a component sets its final position.
	 */
	void jbInit() throws Exception {
		// Each titled border pairs an etched edge (white highlight, grey shadow) with a caption;
		// each is created here before the panels that use it get it through setBorder further
		// down.
		titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(
				Color.white, new Color(134, 134, 134)), "Constant");
		border1 = BorderFactory.createEmptyBorder();
		titledBorder2 = new TitledBorder(border1, "Iterations");
		titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
				new Color(134, 134, 134)), "Number of iterations");
		titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
				new Color(134, 134, 134)), "Number of iterations");
		titledBorder5 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
				new Color(134, 134, 134)), "Step length Z");
		titledBorder6 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
				new Color(134, 134, 134)), "Bail out value");
		titledBorder7 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
				new Color(134, 134, 134)), "Steps");
		titledBorder8 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
				new Color(134, 134, 134)), "Color of  the background");
		titledBorder9 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
				new Color(134, 134, 134)), "Rotation");
		titledBorder10 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
				new Color(134, 134, 134)), "Calculation area");
		titledBorder11 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
				new Color(134, 134, 134)), "Constant");
		titledBorder12 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
				new Color(134, 134, 134)), "Specular light coefficient");
		titledBorder13 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
				new Color(134, 134, 134)), "Roughness of the surfice");
		titledBorder14 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
				new Color(134, 134, 134)), "Color of the fractals");

		panel1.setLayout(borderLayout1);
		jLabelY3.setText("Y");
		panelDrawing.setLayout(xYLayout2);
		// Rotation fields start at "0" and are right-aligned, like the other numeric fields set up
		// below.
		jTextFieldX3.setText("0");
		jTextFieldX3.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelX3.setText("X");
		jTextFieldZ3.setText("0");
		jTextFieldZ3.setHorizontalAlignment(SwingConstants.RIGHT);
		jPanelRotation.setLayout(xYLayout13);
		jLabelZ3.setText("Z");
		jPanel15.setLayout(xYLayout15);
		jPanel15.setBorder(BorderFactory.createEtchedBorder());
		jTextFieldY3.setText("0");
		jTextFieldY3.setHorizontalAlignment(SwingConstants.RIGHT);
		jPanel14.setLayout(xYLayout14);
		jPanel14.setBorder(BorderFactory.createEtchedBorder());
		jPanel13.setLayout(xYLayout12);
		jPanel13.setBorder(BorderFactory.createEtchedBorder());
		jPanelRotation.setBorder(titledBorder9);
		jPanelConstant.setBorder(titledBorder11);
		jPanelConstant.setLayout(xYLayout23);
		jPanelCalculation.setLayout(xYLayout1);
		jPanelIterations.setBorder(titledBorder3);
		jPanelIterations.setLayout(xYLayout16);
		// Default texts: iterations "10", step length Z "10", bail-out value "16". The start and
		// end point fields, the step fields and the lighting fields get no text and start empty.
		jTextFieldIterations.setText("10");
		jTextFieldIterations.setHorizontalAlignment(SwingConstants.RIGHT);
		jPanelSteps.setBorder(titledBorder7);
		jPanelSteps.setLayout(xYLayout17);
		jPanelStepLengthZ.setBorder(titledBorder5);
		jPanelStepLengthZ.setLayout(xYLayout18);
		jTextFieldStepLengthZ.setHorizontalAlignment(SwingConstants.RIGHT);
		jTextFieldStepLengthZ.setText("10");
		jPanelBailOutValue.setBorder(titledBorder6);
		jPanelBailOutValue.setLayout(xYLayout19);
		jTextFieldBailOutValue.setText("16");
		jTextFieldBailOutValue.setHorizontalAlignment(SwingConstants.RIGHT);
		// These 5x15 size hints do not decide the final size: XYLayout uses the width and height
		// in each XYConstraints, so the steps fields are laid out at 43x21 and their labels at
		// 17x24 when added below.
		jTextFieldStepX.setPreferredSize(new Dimension(5, 15));
		jTextFieldStepX.setMinimumSize(new Dimension(5, 15));
		jTextFieldStepX.setMaximumSize(new Dimension(5, 15));
		jPanel1.setBorder(BorderFactory.createEtchedBorder());
		jPanel1.setLayout(xYLayout20);
		jLabelStepX.setText("X");
		jLabelStepX.setPreferredSize(new Dimension(5, 15));
		jLabelStepX.setMinimumSize(new Dimension(5, 15));
		jLabelStepX.setAlignmentY((float) 0.0);
		jLabelStepX.setMaximumSize(new Dimension(5, 15));
		jTextFieldStepY.setMaximumSize(new Dimension(5, 15));
		jTextFieldStepY.setMinimumSize(new Dimension(5, 15));
		jTextFieldStepY.setPreferredSize(new Dimension(5, 15));
		jPanel18.setLayout(xYLayout21);
		jPanel18.setBorder(BorderFactory.createEtchedBorder());
		jLabelStepY.setText("Y");
		jLabelStepY.setPreferredSize(new Dimension(5, 15));
		jLabelStepY.setMinimumSize(new Dimension(5, 15));
		jLabelStepY.setAlignmentY((float) 0.0);
		jLabelStepY.setMaximumSize(new Dimension(5, 15));
		jTextFieldStepZ.setMaximumSize(new Dimension(5, 15));
		jTextFieldStepZ.setMinimumSize(new Dimension(5, 15));
		jTextFieldStepZ.setPreferredSize(new Dimension(5, 15));
		jPanel19.setLayout(xYLayout22);
		jPanel19.setBorder(BorderFactory.createEtchedBorder());
		jLabelStepZ.setText("Z");
		jLabelStepZ.setPreferredSize(new Dimension(5, 15));
		jLabelStepZ.setMinimumSize(new Dimension(5, 15));
		jLabelStepZ.setAlignmentY((float) 0.0);
		jLabelStepZ.setMaximumSize(new Dimension(5, 15));
		jPanelArea.setLayout(xYLayout5);
		jPanelArea.setBorder(titledBorder10);
		jLabelY2.setText("Y");
		jLabelY1.setText("Y");
		// The setNextFocusableComponent calls chain focus through the area fields as X1, Y1, Z1,
		// X2, Y2, Z2: start point first, then end point. Changing one link without the others
		// breaks that order.
		jTextFieldX2.setNextFocusableComponent(jTextFieldY2);
		jTextFieldX2.setHorizontalAlignment(SwingConstants.RIGHT);
		jTextFieldX1.setNextFocusableComponent(jTextFieldY1);
		jTextFieldX1.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelEP.setText("End point");
		jLabelX2.setText("X");
		jLabelX1.setText("X");
		jTextFieldZ2.setHorizontalAlignment(SwingConstants.RIGHT);
		jTextFieldZ1.setNextFocusableComponent(jTextFieldX2);
		jTextFieldZ1.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelSPoint.setText("Start point");
		jPanel9.setBorder(BorderFactory.createEtchedBorder());
		jPanel9.setLayout(xYLayout8);
		jPanel8.setBorder(BorderFactory.createEtchedBorder());
		jPanel8.setLayout(xYLayout7);
		jPanel7.setLayout(xYLayout6);
		jPanel7.setBorder(BorderFactory.createEtchedBorder());
		jLabelZ2.setText("Z");
		jLabelZ1.setText("Z");
		jTextFieldY2.setNextFocusableComponent(jTextFieldZ2);
		jTextFieldY2.setHorizontalAlignment(SwingConstants.RIGHT);
		jPanel12.setBorder(BorderFactory.createEtchedBorder());
		jPanel12.setLayout(xYLayout9);
		jTextFieldY1.setNextFocusableComponent(jTextFieldZ1);
		jTextFieldY1.setHorizontalAlignment(SwingConstants.RIGHT);
		jPanel11.setLayout(xYLayout11);
		jPanel11.setBorder(BorderFactory.createEtchedBorder());
		jPanel10.setBorder(BorderFactory.createEtchedBorder());
		jPanel10.setLayout(xYLayout10);
		panelDrawing.setToolTipText("");
		jPanel5.setLayout(xYLayout3);

		// Each button listener only forwards to a package-level handler method, so the handlers
		// below hold the behaviour and can be called without an event source.
		jButtonColorFractal.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonColorFractal_actionPerformed(e);
			}
		});
		jButtonColorFractal.setText("Color...");
		jPanelColorFractal.setBorder(BorderFactory.createLineBorder(Color.black));
		// Initial fractal colour shown in the swatch and handed to the colour chooser the first
		// time it opens.
		jPanelColorFractal.setBackground(new Color(210, 138, 223));
		jPanelColorFractals.setBorder(titledBorder14);
		jPanelColorFractals.setLayout(xYLayout25);
		jTextFieldCx.setHorizontalAlignment(SwingConstants.RIGHT);
		jTextFieldCx.setText("0");
		jLabelCx.setText("X");
		jPanelCx.setBorder(BorderFactory.createEtchedBorder());
		jPanelCx.setLayout(xYLayout110);
		jLabelCy.setText("Y");
		jTextFieldCy.setHorizontalAlignment(SwingConstants.RIGHT);
		jTextFieldCy.setText("0");
		jPanelCy.setBorder(BorderFactory.createEtchedBorder());
		jPanelCy.setLayout(xYLayout111);
		jTextFieldCz.setHorizontalAlignment(SwingConstants.RIGHT);
		jTextFieldCz.setText("0");
		jLabelCz.setText("Z");
		jPanelCz.setBorder(BorderFactory.createEtchedBorder());
		jPanelCz.setLayout(xYLayout112);
		jTextFieldCw.setHorizontalAlignment(SwingConstants.RIGHT);
		jTextFieldCw.setText("0");
		jLabelCw.setText("W");
		jPanelCw.setBorder(BorderFactory.createEtchedBorder());
		jPanelCw.setLayout(xYLayout113);
		jButtonCancel.setText("Cancel");
		// The Cancel and OK listeners are registered the same way; the handlers they call are the
		// only place either button has any effect.
		jButtonCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonCancel_actionPerformed(e);
			}
		});
		jPanel6.setLayout(xYLayout4);
		jButtonOk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonOk_actionPerformed(e);
			}
		});
		jButtonOk.setText("OK");
		jPanel6.setBorder(BorderFactory.createRaisedBevelBorder());
		jPanel2.setBorder(titledBorder12);
		jPanel2.setLayout(xYLayout26);
		jPanel3.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
				new Color(134, 134, 134)), "Diffused light coefficient"));
		jPanel3.setLayout(xYLayout24);
		jPanel16.setBorder(titledBorder13);
		jPanel16.setLayout(xYLayout27);
		jButtonColorBg.setText("Color...");
		jButtonColorBg.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonColorBg_actionPerformed(e);
			}
		});
		// The background swatch starts black; its line border keeps its outline visible against
		// the panel.
		jPanelColorBg1.setBackground(Color.black);
		jPanelColorBg1.setBorder(BorderFactory.createLineBorder(Color.black));
		jPanelColorBg.setLayout(xYLayout28);
		jPanelColorBg.setBorder(titledBorder8);
		// XYConstraints take x, y, width and height in pixels; -1 for width or height uses the
		// component's preferred size. Every constant group uses the same inner layout, label at
		// the left and a 45-pixel field at x = 30.
		jPanelCw.add(jLabelCw, new XYConstraints(8, 8, -1, -1));
		jPanelCw.add(jTextFieldCw, new XYConstraints(30, 7, 45, -1));
		// The constant panels sit in a row at y = 13, 93 pixels wide: Cx at x = 6, Cy at 108, Cz
		// at 211, Cw at 316.
		jPanelConstant.add(jPanelCz, new XYConstraints(211, 13, 93, 38));
		jPanelCx.add(jLabelCx, new XYConstraints(8, 8, -1, -1));
		jPanelCx.add(jTextFieldCx, new XYConstraints(30, 7, 45, -1));
		jPanelConstant.add(jPanelCy, new XYConstraints(108, 13, 93, 38));
		jPanelCy.add(jLabelCy, new XYConstraints(8, 8, -1, -1));
		jPanelCy.add(jTextFieldCy, new XYConstraints(30, 7, 45, -1));
		jPanelCz.add(jLabelCz, new XYConstraints(8, 8, -1, -1));
		jPanelCz.add(jTextFieldCz, new XYConstraints(30, 7, 45, -1));
		jPanelConstant.add(jPanelCx, new XYConstraints(6, 13, 93, 38));
		// The rotation group sits on the left of the Drawing tab, the constant group below it
		// across the width, and the calculation area (added later) on the right.
		panelDrawing.add(jPanelRotation, new XYConstraints(27, 27, 162, 192));
		jPanel15.add(jLabelZ3, new XYConstraints(8, 8, -1, -1));
		jPanel15.add(jTextFieldZ3, new XYConstraints(30, 7, 45, -1));
		panelDrawing.add(jPanelConstant, new XYConstraints(25, 239, 431, 98));
		jPanel13.add(jLabelX3, new XYConstraints(8, 8, -1, -1));
		jPanel13.add(jTextFieldX3, new XYConstraints(30, 7, 45, -1));
		jPanelRotation.add(jPanel15, new XYConstraints(30, 111, 93, 38));
		jPanel14.add(jLabelY3, new XYConstraints(8, 8, -1, -1));
		jPanel14.add(jTextFieldY3, new XYConstraints(30, 7, 45, -1));
		jPanelRotation.add(jPanel13, new XYConstraints(30, 14, 93, 38));
		jPanelRotation.add(jPanel14, new XYConstraints(30, 63, 93, 38));
		jPanel12.add(jLabelZ1, new XYConstraints(8, 6, -1, -1));
		jPanel12.add(jTextFieldZ1, new XYConstraints(30, 7, 45, -1));
		jPanel10.add(jLabelX1, new XYConstraints(8, 6, -1, -1));
		jPanel10.add(jTextFieldX1, new XYConstraints(30, 7, 45, -1));
		// The area panel has two columns, start point at x = 8 or 9 and end point at x = 110, with
		// rows at y = 27, 77 and 127 for X, Y and Z.
		jPanelArea.add(jPanel12, new XYConstraints(9, 127, 87, 38));
		jPanel7.add(jLabelX2, new XYConstraints(8, 8, -1, -1));
		jPanel7.add(jTextFieldX2, new XYConstraints(30, 7, 45, -1));
		jPanelArea.add(jLabelSPoint, new XYConstraints(10, 5, 83, 15));
		jPanelArea.add(jLabelEP, new XYConstraints(110, 5, 84, -1));
		jPanelArea.add(jPanel10, new XYConstraints(8, 27, 87, 38));
		jPanel11.add(jLabelZ2, new XYConstraints(8, 6, -1, -1));
		jPanel11.add(jTextFieldZ2, new XYConstraints(30, 7, 45, -1));
		jPanelArea.add(jPanel7, new XYConstraints(110, 27, 87, 38));
		jPanel9.add(jLabelY1, new XYConstraints(8, 6, -1, -1));
		jPanel9.add(jTextFieldY1, new XYConstraints(30, 7, 45, -1));
		jPanelArea.add(jPanel11, new XYConstraints(110, 127, 87, 38));
		jPanel8.add(jLabelY2, new XYConstraints(8, 6, -1, -1));
		jPanel8.add(jTextFieldY2, new XYConstraints(30, 7, 45, -1));
		jPanelArea.add(jPanel9, new XYConstraints(8, 77, 87, 38));
		jPanelArea.add(jPanel8, new XYConstraints(110, 77, 87, 38));
		jPanel1.add(jLabelStepX, new XYConstraints(19, 0, 17, 24));
		jPanel1.add(jTextFieldStepX, new XYConstraints(32, 2, 43, 21));
		jPanelSteps.add(jPanel18, new XYConstraints(23, 56, 88, 32));
		jPanel18.add(jLabelStepY, new XYConstraints(19, 0, 17, 24));
		jPanel18.add(jTextFieldStepY, new XYConstraints(32, 2, 43, 21));
		jPanelCalculation.add(jPanelStepLengthZ, new XYConstraints(35, 120, 140, 60));
		jPanelStepLengthZ.add(jTextFieldStepLengthZ, new XYConstraints(26, 1, 78, 25));
		jPanelCalculation.add(jPanelBailOutValue, new XYConstraints(33, 200, 141, 66));
		jPanelBailOutValue.add(jTextFieldBailOutValue, new XYConstraints(24, 4, 78, 25));
		// Tab indexes follow the add order: 0 is "Drawing", 1 is "Lighting" (jPanel5), 2 is
		// "Calculation". Reordering these add calls renumbers the tabs.
		jTabbedPane1.add(panelDrawing, "Drawing");
		jPanelCalculation.add(jPanelIterations, new XYConstraints(34, 39, 139, 66));
		jPanelIterations.add(jTextFieldIterations, new XYConstraints(34, 2, 78, 25));
		jPanelCalculation.add(jPanelSteps, new XYConstraints(254, 43, 146, 171));
		// panel1 becomes part of the content pane here; the tabbed pane and button bar go into it
		// right after, before pack runs in the constructor.
		this.getContentPane().add(panel1);
		panel1.add(jTabbedPane1, BorderLayout.CENTER);
		jTabbedPane1.add(jPanel5, "Lighting");
		// Second add of labels already placed above: the earlier add is undone, so for example
		// jLabelZ3 ends at (15, 6) instead of (8, 8).
		jPanel15.add(jLabelZ3, new XYConstraints(15, 6, -1, -1));
		jPanel14.add(jLabelY3, new XYConstraints(15, 6, -1, -1));
		jPanel13.add(jLabelX3, new XYConstraints(9, 8, -1, -1));
		jTabbedPane1.add(jPanelCalculation, "Calculation");
		jPanel19.add(jLabelStepZ, new XYConstraints(19, 0, 17, 24));
		jPanel19.add(jTextFieldStepZ, new XYConstraints(32, 2, 43, 21));
		// The button bar has a raised bevel and holds OK at x = 69 and Cancel at x = 251, both
		// 120x40.
		panel1.add(jPanel6, BorderLayout.SOUTH);
		jPanel6.add(jButtonCancel, new XYConstraints(251, 5, 120, 40));
		jPanel6.add(jButtonOk, new XYConstraints(69, 4, 120, 40));
		jPanelSteps.add(jPanel1, new XYConstraints(23, 14, 88, 32));
		jPanelSteps.add(jPanel19, new XYConstraints(23, 94, 88, 32));
		// These re-adds move the area labels from y = 6 to y = 8 and, except jLabelZ1, from x = 8
		// to x = 9.
		jPanel9.add(jLabelY1, new XYConstraints(9, 8, -1, -1));
		jPanel8.add(jLabelY2, new XYConstraints(9, 8, -1, -1));
		jPanel12.add(jLabelZ1, new XYConstraints(8, 8, -1, -1));
		jPanel11.add(jLabelZ2, new XYConstraints(9, 8, -1, -1));
		jPanel10.add(jLabelX1, new XYConstraints(9, 8, -1, -1));
		jPanelColorFractals.add(jButtonColorFractal, new XYConstraints(10, 10, 91, 32));
		jPanelColorFractals.add(jPanelColorFractal, new XYConstraints(114, 1, 53, 48));
		jPanel5.add(jPanel2, new XYConstraints(266, 104, 154, 74));
		jPanel2.add(jTextFieldSpecular, new XYConstraints(33, 9, 75, -1));
		jPanel5.add(jPanel16, new XYConstraints(267, 195, 159, 70));
		jPanel16.add(jTextFieldSurface, new XYConstraints(34, 7, 82, -1));
		jPanel5.add(jPanelColorFractals, new XYConstraints(34, 61, 188, 86));
		jPanel5.add(jPanel3, new XYConstraints(269, 7, 154, 84));
		jPanel3.add(jTextFieldDiffused, new XYConstraints(30, 13, 77, 24));
		panelDrawing.add(jPanelArea, new XYConstraints(236, 23, 217, 204));
		// Each constant label and field is added here two or three times in a row; only the last
		// call counts, so Cx's label ends at (9, 8) and the Cy, Cz and Cw labels end at (15, 6),
		// with the fields unchanged at (30, 7).
		jPanelCx.add(jLabelCx, new XYConstraints(8, 8, -1, -1));
		jPanelCx.add(jTextFieldCx, new XYConstraints(30, 7, 45, -1));
		jPanelCx.add(jLabelCx, new XYConstraints(9, 8, -1, -1));
		jPanelCy.add(jLabelCy, new XYConstraints(8, 8, -1, -1));
		jPanelCy.add(jTextFieldCy, new XYConstraints(30, 7, 45, -1));
		jPanelCy.add(jLabelCy, new XYConstraints(15, 6, -1, -1));
		jPanelCz.add(jLabelCz, new XYConstraints(8, 8, -1, -1));
		jPanelCz.add(jTextFieldCz, new XYConstraints(30, 7, 45, -1));
		jPanelCz.add(jLabelCz, new XYConstraints(15, 6, -1, -1));
		jPanelCw.add(jLabelCw, new XYConstraints(8, 8, -1, -1));
		jPanelCw.add(jTextFieldCw, new XYConstraints(30, 7, 45, -1));
		jPanelCw.add(jLabelCw, new XYConstraints(15, 6, -1, -1));
		jPanelConstant.add(jPanel4, new XYConstraints(113, 13, 93, 38));
		jPanelConstant.add(jPanelCw, new XYConstraints(316, 13, 93, 38));
		jPanelColorBg.add(jButtonColorBg, new XYConstraints(10, 10, 91, 32));
		jPanelColorBg.add(jPanelColorBg1, new XYConstraints(114, 1, 53, 48));
		// The background colour group sits below the fractal colour group, using the same inner
		// layout: button at (10, 10), swatch at (114, 1).
		jPanel5.add(jPanelColorBg, new XYConstraints(33, 168, 188, 86));
	}

	/**
	 * The chooser opens with the swatch's current colour, so the user starts from the last choice
	 * rather than a default.
	 */
	void jButtonColorFractal_actionPerformed(ActionEvent e) {
		Color newColor = JColorChooser.showDialog(this,
				"Choose the color of the fractals", jPanelColorFractal.getBackground());
		// showDialog returns null when the chooser is cancelled or closed; the check keeps the
		// previous colour instead of setting a null background.
		if (newColor != null) {
			jPanelColorFractal.setBackground(newColor);
		}
	}

	/**
	 * Only hides the dialog. Field texts and swatch colours are not reset, so they still show if
	 * the same instance is displayed again.
	 */
	void jButtonCancel_actionPerformed(ActionEvent e) {
		hide();
	}

	/**
	 * Hides the dialog without reading or checking any field; with a modal dialog this releases
	 * the caller that showed it.
	 */
	void jButtonOk_actionPerformed(ActionEvent e) {
		hide();
	}

	/**
	 * Works the same way as the fractal colour handler but on the background swatch. With a null
	 * result from the chooser, the previous colour stays.
	 */
	void jButtonColorBg_actionPerformed(ActionEvent e) {
		Color newColor = JColorChooser.showDialog(this,
				"Choose the color of the fractals", jPanelColorBg1.getBackground());
		if (newColor != null) {
			jPanelColorBg1.setBackground(newColor);
		}
	}

}
