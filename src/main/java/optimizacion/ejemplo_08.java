/*
 * Gives f = x·e^{−(x² + y²)} to LM's Levenberg–Marquardt routine, with analytic gradient and
 * Hessian written into caller-supplied arrays. The gradient is zero where x² = 1/2 and y = 0. The
 * minimum is near (−0.7071, 0), and the run starts close by, at (−0.7, 0.7).
 */
package optimizacion;

/**
 * f(x)  =  xe^{-(x^2+y^2)}
 */
public class ejemplo_08 extends LM{

    ejemplo_08(int np, double T) {
        super(np, T);
    }

    @Override
    public double funcion(double[] x) {
        double f;
        f = x[0]*Math.exp(-(x[0]*x[0]+x[1]*x[1]));
        return f;
    }

    @Override
    public void Gradiente(double[] g, double[] x) {
        // Computes the shared exponential factor once and reuses it in both partials.
        double f=Math.exp(-(x[0]*x[0]+x[1]*x[1]));
        g[0] = f*(1-2*x[0]*x[0]);
        g[1]=-f*2*x[0]*x[1];
    }

    @Override
    public void Hessiano(double[][] H, double[] x) {
        double f=Math.exp(-(x[0]*x[0]+x[1]*x[1]));
        // Uses ∂²f/∂x² = e·x(4x² − 6), ∂²f/∂x∂y = 2y·e(2x² − 1) and ∂²f/∂y² = 2x·e(2y² − 1), where
        // e is the exponential factor.
        H[0][0] = f* x[0]*(-6+4*x[0]*x[0]); H[0][1] =  2*x[1]*f*(-1+2*x[0]*x[0]);
        H[1][0] = H[0][1]; H[1][1] =2*x[0]*f*(-1+2*x[1]*x[1]);
    }
    
    public static void main(String[] args){
        double[] x = new double[]{-0.7,0.7};
        ejemplo_08 aplica = new ejemplo_08(2,0.00001);
        aplica.Levenbert_Marquart(x);
    }
}
