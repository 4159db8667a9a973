package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;
import javax.vecmath.Vector3d;

/**
 * Decodes depth lines, shades them through DBRenderer and keeps the result in an image stretched
 * over the panel.
 */
class DBVisualizer extends JPanel
{
    //private variables
    protected BufferedImage image;
    private int Size_x; //X size of Depth Buffer table
    private int Size_y; //Y size of Depth Buffer table
    private int Size_z; //Z size of Depth Buffer table

    private DBRenderer Renderer;

    private int OColorB = 200;
    private int OColorG = 50;
    private int OColorR = 50;
    private int LColorB = 200;
    private int LColorG = 50;
    private int LColorR = 50;
    private int AColorB = 0;
    private int AColorG = 0;
    private int AColorR = 0;
    private int BColorB = 0;
    private int BColorG = 0;
    private int BColorR = 0;

    /**
     * Width of the horizontal averaging window. With 2, each pixel averages itself and its left
     * neighbour.
     */
    private int antialias = 2;

    private Vector3d Start_point;
    private Vector3d End_point;

    private int COLOR_RED   =  1;
    private int COLOR_GREEN =  2;
    private int COLOR_BLUE  =  3;
    /**
     * Number of characters encoding one depth value.
     */
    private int ELEMENT_SIZE = Parser.ELEMENT_SIZE;
    private int linesDrawn = 0;

    private MyTimer timer = new MyTimer();
    /**
     * Static, so all visualizers share it. It counts images finished across instances and resets
     * when it reaches fractals.
     */
    private static int finishedFractals = 0;
    private int fractals;
    private int co;

    /**
     * Constructor
     * @param psize_x size_x
     * @param psize_y size_y
     * @param psize_z size_z
     * @param S_point start point
     * @param E_point end point
     */
    public DBVisualizer(int psize_x, int psize_y, int psize_z, Vector3d S_point, Vector3d E_point)
    {
        fractals = FrameUI.getFractals();
        co = 0;
        Init(psize_x, psize_y, psize_z, S_point, E_point);
    }

    /**
     * Constructor
     */
    public DBVisualizer()
    {
        fractals = FrameUI.getFractals();
        co = 0;
    }

    /**
     *
     * @param psize_x size_x
     * @param psize_y size_y
     * @param psize_z size_z
     * @param S_point start point
     * @param E_point end point
     */
    public void Init(int psize_x, int psize_y, int psize_z, Vector3d S_point, Vector3d E_point)
    {
        Size_x = psize_x;
        Size_y = psize_y;
        Size_z = psize_z;
        Start_point = S_point;
        End_point = E_point;
        Renderer = new DBRenderer(Size_x, Size_y, Size_z, Start_point, End_point);
        // Init must run before any line is parsed. The no-argument constructor leaves Renderer and
        // image null.
        image = new BufferedImage(Size_x, Size_y, BufferedImage.TYPE_INT_RGB);
    }

    /**
     *
     * @param y_position position in y
     * @param intensity_table intensity table in array of floats
     */
    public void DrawLine(int y_position, float[][] intensity_table)
    {
        float Dintensity;
        float Sintensity;

        //loop through whole line, averaging each pixel with its left neighbour
        for (int j = 0; j < Size_x; j++)
        {
            Dintensity = 0;
            Sintensity = 0;
            int help = 0;
            int red = 0;
            int green = 0;
            int blue = 0;
            for (int k = 0; k < antialias; k++)
            {
                // The window covers j-(antialias-1) through j. At j = 0 only index 0 counts, so
                // help is 1. The last k always gives index j, so help is never zero.
                int indexk = j - (antialias-1) + k;
                if (indexk >= 0 && indexk < Size_x)
                {
                    Dintensity = intensity_table[0][indexk];
                    Sintensity = intensity_table[1][indexk];
                    red+=calculate_color(Dintensity, Sintensity, COLOR_RED);
                    blue+=calculate_color(Dintensity, Sintensity, COLOR_BLUE);
                    green+=calculate_color(Dintensity, Sintensity, COLOR_GREEN);
                    help++;
                }
            }
            red = red / help;
            green = green / help;
            blue = blue / help;

            // Packs 0xRRGGBB. Each channel must stay within 0..255 or it spills into its
            // neighbour.
            green <<= 8;
            red <<= 16;

            int rgb = blue|green|red;
            image.setRGB(j, y_position, rgb);
        }
    }

    /**
     *
     * @param Dintensity D intensisty
     * @param Sintensity S intensity
     * @param colorid color id
     * @return integer value
     */
    private int calculate_color(float Dintensity, float Sintensity, int colorid)
    {
        int oc = OColorR;
        int lc = LColorR;
        int ac = AColorR;
        int bc = BColorR;

        if (colorid == COLOR_RED)
        {
            oc = OColorR;
            lc = LColorR;
            ac = AColorR;
            bc = BColorR;
        }
        if (colorid == COLOR_GREEN)
        {
            oc = OColorG;
            lc = LColorG;
            ac = AColorG;
            bc = BColorG;
        }
        if (colorid == COLOR_BLUE)
        {
            oc = OColorB;
            lc = LColorB;
            ac = AColorB;
            bc = BColorB;
        }
        // A negative diffuse value marks a pixel without depth, painted in the background colour.
        if (Dintensity < 0)
        {
            return bc;
        }else
        {
        // For example, diffuse 0.8 with oc 200 gives 160, plus ambient and specular shares. The
        // sum is capped at 255.
        int color = Math.round(Dintensity*oc);
        float Aintensity = Renderer.Get_AIntensity();
        color+=Math.round(Aintensity * ac);
        color+=Math.round(Sintensity * lc);
        if (color>255)
        {
            color = 255;
        }
        return color;
        }
    }

    /**
     * Render
     * @param y_line y position followed by the depth values of the line
     */
    public void Render(int[] y_line)
    {
        // Element 0 is the row index. Size_x depth values follow, so y_line needs Size_x+1
        // entries.
        int   y_position = y_line[0];
        int[] line = new int[Size_x];

        //copy depth values that follow the y position
        for (int i = 0; i < Size_x; i++)
        {
            line[i] = y_line[i+1];
        }

        Renderer.setDepthline(line, y_position);

        //redraw neighbouring lines too, their normals depend on this line
        if (y_position - 1 >= 0)
        {
            DrawLine(y_position-1, Renderer.Render(y_position-1));
        }
        DrawLine(y_position, Renderer.Render(y_position));
        if (y_position + 1 < Size_y)
        {
            DrawLine(y_position+1, Renderer.Render(y_position+1));
        }
    }

    /**
     *
     * @param g graphics
     */
    @Override
    public void paintComponent(Graphics g)
    {

        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D)g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Rectangle rect = getBounds();

        if(image != null)
	    {
            // The image is stretched to the panel size, not drawn at its own size.
            g2.drawImage(image, 0, 0, rect.width, rect.height, this);
        }
    }

    /**
     * Parse line
     * @param chr input
     */
    public synchronized void parseLine(char[] chr)
    {
        // chr must hold (Size_x+1)*ELEMENT_SIZE characters, with the row index first.
        int[] line = new int[Size_x + 1];
        int k = 0;
        for (int i = 0; i < Size_x + 1; i++)
        {
            int value = 0;

            //stays 1 only if every character of the element is 255 (no value)
            int flag = 1;
            // Each character gives six bits, taken from bits 1..6, most significant character
            // first. For example, 'C' (67) gives 67>>1 = 33, &63 = 33.
            for (int j = 0; j < ELEMENT_SIZE; j++)
            {
                char element = chr[k+j];

                int help1 = element;

                if (help1 != 255)
                {
                   flag = 0;
                }
                help1 >>= 1;
                help1 &= 63; // keep the lowest 6 bits
                value |= help1;
                if (j < ELEMENT_SIZE - 1)
                {
                    value <<= 6;
                }
            }
            // Only the lowest 22 bits survive. For example, 0x400005 becomes 5.
            value = convert_integer(value);
            if (flag == 1)
            {
                // A value made entirely of 255 characters becomes -1, the no-depth marker.
                value = -1;
            }
            line[i] = value;
            k+=ELEMENT_SIZE;
        }
        Render(line);
        // The whole frame repaints after every line.
        ApplicationUI.frame.repaint();
        linesDrawn++;
        // Counts lines received, not distinct rows. Reaching Size_y stops the timer once per
        // image; further lines do not stop it again.
        if (linesDrawn == Size_y)
        {
            stopTimer();
        }
    }

    /**
     * Convert integer
     * @param value value
     * @return integer
     */
    private int convert_integer(int value)
    {
        int and = 1;
        int ret = 0;
        int ad = 1;
        for (int i = 0; i < 22; i++)
        {
            int help = value;
            help &=and;
            if (help == and)
            {
                ret+= ad;
            }
            ad*=2;
            and <<= 1;
        }
        return ret;
    }

    //***********************SET functions***********************

    /**
     * Set O color
     * @param color_r color r
     * @param color_b color b
     * @param color_g color g
     */
    public void setOColor(int color_r, int color_b, int color_g)
    {
        OColorR = color_r;
        OColorB = color_b;
        OColorG = color_g;
    }

    /**
     * Set B color
     * @param color_r color r
     * @param color_b color b
     * @param color_g color g
     */
    public void setBColor(int color_r, int color_b, int color_g)
    {
        BColorR = color_r;
        BColorB = color_b;
        BColorG = color_g;
    }

    /**
     * Set rendering attributes
     * @param Kd Kd
     * @param Ks Ks
     * @param Pot Pot
     */
    public void setRenderingAttributes(double Kd, double Ks, double Pot)
    {
        // Requires Init to have created Renderer.
        Renderer.setRenderingAttributes(Kd, Ks, Pot);
    }

    //***********************GET functions***********************

    /**
     * Get size in x
     * @return Size_x
     */
    public int giveSize_x()
    {
        return Size_x;
    }

    /**
     * Get size in y
     * @return Size_y
     */
    public int giveSize_y()
    {
        return Size_y;
    }

    /**
     * Get size in z
     * @return Size_z
     */
    public int giveSize_z()
    {
        return Size_z;
    }

    /**
     * Get element size
     * @return ELEMENT_SIZE
     */
    public int giveElementSize()
    {
        return ELEMENT_SIZE;
    }

    /**
     * Start timer
     */
    public void startTimer()
    {
        timer.start();
    }

    /**
     * Stop timer
     */
    private void stopTimer()
    {
        timer.stop();
        finishedFractals++;
        // Equality test, so every expected image must finish exactly once for calculationFinished
        // to run.
        if (finishedFractals == fractals)
        {
            finishedFractals = 0;
            ApplicationUI.frame.calculationFinished();
        }
    }

    /**
     *
     * @return time
     */
    public String getTime()
    {
        return timer.getTime();
    }
}
