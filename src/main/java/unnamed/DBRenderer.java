package unnamed;

import javax.vecmath.Vector3d;

/**
 * Shades a depth buffer one row at a time, giving diffuse and specular intensity for each pixel.
 */
class DBRenderer
{
    //private variables
    private int[][] Depth_Buffer;
    private int Size_x;
    private int Size_y;
    private int Size_z;

    private Vector3d Start_point;
    private Vector3d End_point;
    private Vector3d Light_point;
    private Vector3d View_vector;

    /**
     * Il scales both diffuse and specular terms. The ambient term is Ia*Ka = 0.5*0.02 = 0.01.
     */
    private double Il = 1;
    private float Ia = (float) 0.5;
    private float Ka = (float) 0.02;
    private double Kd = 1;
    private double Ks = 0.6;
    private double Pot = 50;

    /**
     * Constructor
     * @param psize_x size_x
     * @param psize_y size_y
     * @param psize_z size_z
     * @param s_point start point
     * @param e_point end point
     */
    public DBRenderer(int psize_x, int psize_y, int psize_z, Vector3d s_point, Vector3d e_point)
    {
        Size_x = psize_x;
        Size_y = psize_y;
        Size_z = psize_z;
        Depth_Buffer = new int[Size_x][Size_y]; // DBBuffer for render
        // Light sits at z = -4 and the view looks along +z.
        Light_point = new Vector3d(0, 0, -4);
        View_vector = new Vector3d(0, 0, 1);
        // The caller's vectors are kept directly.
        Start_point = s_point;
        End_point = e_point;
    }

    /**
     * Calculate intensity
     * @param y_position position in y
     * @return array of float[][]
     */
    private float[][] Rend_line (int y_position)
    {
        // Row 0 holds diffuse and row 1 specular, one entry per x. A row index at or beyond Size_y
        // yields all zeros.
        float[][] intensity_table  = new float[2][Size_x];

        //check if line is in range at all
        if (y_position >= Size_y)
        {
            return intensity_table;
        }

        Vector3d normal = new Vector3d();
        Vector3d lightvector = new Vector3d();
        Vector3d H = new Vector3d();

        //count needed parameters for Diffuse and Spectral intensity
        for (int i = 0; i < Size_x; i++)
        {
            // -1 stays for pixels without depth. DBVisualizer paints a negative diffuse value as
            // background.
            double Id = -1;
            double Is = -1;

            //calculate for existing values at field
            if (Depth_Buffer[i][y_position] >= 0)
            {
                normal = calculate_normal(i,y_position);
                lightvector = calculate_lightvector(i,y_position);

                //count diffuse
                Id = normal.dot(lightvector);
                // Surfaces facing away from the light get no diffuse light instead of a negative
                // amount.
                if (Id < 0)
                {
                    Id = 0;
                }
                Id *= Il;
                Id *= Kd;

                //count spectral
                H.x = (View_vector.x + lightvector.x) / 2;
                H.y = (View_vector.y + lightvector.y) / 2;
                H.z = (View_vector.z + lightvector.z) / 2;
                H.normalize();
                Is = normal.dot(H);
                if (Is < 0)
                {
                    Is = 0;
                }
                //  Is = (cosinus of the angle between normal and halfway vector H)^Pot*Il*Ks
                Is = Math.pow(Is, Pot);
                Is *= Il;
                Is *= Ks;
            }

            intensity_table[0][i] = (float) Id;
            intensity_table[1][i] = (float) Is;
        }
        return intensity_table;
    }

    /**
     *
     * @param x position in x
     * @param y position in y
     * @return lightvector
     */
    private Vector3d calculate_lightvector(int x, int y)
    {
        //test validity of values
        if (x >= Size_x || y >= Size_y)
        {
            return new Vector3d(0, 0, 0);
        }
        if (x < 0 || y < 0)
        {
            return new Vector3d(0, 0, 0);
        }

        Vector3d point = new Vector3d();
        Vector3d lightvector = new Vector3d();

        // Points from the light towards the surface point, normalized to unit length.
        point = get_real_value(x, y);
        lightvector.x = point.x - Light_point.x;
        lightvector.y = point.y - Light_point.y;
        lightvector.z = point.z - Light_point.z;

        lightvector.normalize();

        return lightvector;
    }

    /**
     *
     * @param x position in x
     * @param y position in y
     * @return calculated normal value
     */
    private Vector3d calculate_normal(int x, int y)
    {
        //test validity of values
        if (x >= Size_x || y >= Size_y)
        {
            return new Vector3d(0, 0, 0);
        }
        if (x < 0 || y < 0)
        {
            return new Vector3d(0, 0, 0);
        }
        // Pixels without depth get a zero normal.
        if (Depth_Buffer[x][y] < 0)
        {
            return new Vector3d(0, 0, 0);
        }

        Vector3d normal = new Vector3d(0, 0, 0); //result
        //this point and its neighbouring points
        Vector3d thisv = new Vector3d();
        Vector3d up    = new Vector3d();
        Vector3d down  = new Vector3d();
        Vector3d left  = new Vector3d();
        Vector3d right = new Vector3d();

        Vector3d tang_y1 = new Vector3d(); //tangent 1 in y direction
        Vector3d tang_y2 = new Vector3d(); //tangent 2 in y direction
        Vector3d tang_x1 = new Vector3d(); //tangent 1 in x direction
        Vector3d tang_x2 = new Vector3d(); //tangent 2 in x direction
        Vector3d tang_y  = new Vector3d(); //tangent in y direction
        Vector3d tang_x  = new Vector3d(); //tangent in x direction

        //get real values of neighbouring points
        thisv = get_real_value(x, y);

        //at the edge of the image the point itself replaces the missing neighbour;
        //a neighbour without value gives a zero normal
        if (y > 0)
        {
            if (Depth_Buffer[x][y-1]<0)
            {
                return new Vector3d(0, 0, 0);
            }
            up = get_real_value(x,   y-1);
        }else up = thisv;
        if (y < Size_y-1)
        {
            if (Depth_Buffer[x][y+1]<0)
            {
                return new Vector3d(0, 0, 0);
            }
            down  = get_real_value(x,   y+1);
        }else down = thisv;
        if (x > 0)
        {
            if (Depth_Buffer[x-1][y]<0)
            {
                return new Vector3d(0, 0, 0);
            }
            left  = get_real_value(x-1, y);
        }else left = thisv;
        if (x < Size_x-1)
        {
            if (Depth_Buffer[x+1][y]<0)
            {
                return new Vector3d(0, 0, 0);
            }
            right = get_real_value(x+1, y);
        }else right = thisv;

        //count directional vectors describing tangents
        tang_y1.x = down.x - thisv.x;
        tang_y1.y = down.y - thisv.y;
        tang_y1.z = down.z - thisv.z;
        tang_y2.x = thisv.x - up.x;
        tang_y2.y = thisv.y - up.y;
        tang_y2.z = thisv.z - up.z;

        // The tangent is the sum of the two signed sides, so a falling slope keeps its direction.
        // At an image edge one side equals the point and the other side alone gives the tangent.
        tang_y.x = tang_y1.x + tang_y2.x;
        tang_y.y = tang_y1.y + tang_y2.y;
        tang_y.z = tang_y1.z + tang_y2.z;
        tang_y.normalize();
        tang_x1.x = right.x - thisv.x;
        tang_x1.y = right.y - thisv.y;
        tang_x1.z = right.z - thisv.z;
        tang_x2.x = thisv.x - left.x;
        tang_x2.y = thisv.y - left.y;
        tang_x2.z = thisv.z - left.z;
        tang_x.x = tang_x1.x + tang_x2.x;
        tang_x.y = tang_x1.y + tang_x2.y;
        tang_x.z = tang_x1.z + tang_x2.z;
        tang_x.normalize();

        //count normal
        normal.cross(tang_x,tang_y);
        normal.normalize();

        return normal;
    }

    /**
     *
     * @param x position in x
     * @param y position in y
     * @return real value
     */
    private Vector3d get_real_value(int x, int y)
    {
        // Outside the buffer or without depth, the origin is returned.
        if (x >= Size_x || y >= Size_y)
        {
            return new Vector3d(0, 0, 0);
        }
        if (x < 0 || y < 0)
        {
            return new Vector3d(0, 0, 0);
        }
        if (Depth_Buffer[x][y]<0)
        {
            return new Vector3d(0, 0, 0);
        }

        Vector3d value = new Vector3d(0,0,0);
        double help;

        // Grid to world coordinates. For example, Size_x 100, Start.x -2, End.x 2 and x 25 give
        // 25/100*4 - 2 = -1. The last column maps just below End.x.
        help = x;
        help /= Size_x;
        help *= (End_point.x - Start_point.x);
        help += Start_point.x;
        value.x = help;

        help = y;
        help /= Size_y;
        help *= End_point.y - Start_point.y;
        help += Start_point.y;
        value.y = help;

        help = Depth_Buffer[x][y];
        help /= Size_z;
        help *= End_point.z - Start_point.z;
        help += Start_point.z;
        value.z = help;
        return value;
    }

    /**
     * Render
     * @param y_position position in y
     * @return array of float[][]
     */
    public float[][] Render(int y_position)
    {
        return Rend_line(y_position);
    }

    /**
     *
     * @return Ambient intensity
     */
    public float Get_AIntensity()
    {
        // With the defaults this is 0.5*0.02 = 0.01.
        return (Ia*Ka);
    }

    /**
     * Set rendering attributes
     * @param kd Kd
     * @param ks Ks
     * @param pot Pot
     */
    public void setRenderingAttributes(double kd, double ks, double pot)
    {
        Kd = kd;
        Ks = ks;
        Pot = pot;
    }

    /**
     * Set whole new depth line
     * @param y_line y_line
     * @param y_position y_position
     */
    public void setDepthline(int[] y_line, int y_position)
    {
        //test parameters
        if (y_position >= Size_y || y_position < 0)
        {
            return;
        }

        //store parameters into buffer
        for (int i = 0; i < Size_x; i++)
        {
            Depth_Buffer[i][y_position] = y_line[i];
        }
    }
    
}
