/*
 * Runs the floating-point genetic algorithm on the quartic from ejemplo_01 over [−2, 2]², with a
 * population of 10 for 3 generations.
 */
package optimizacion;

public class ejemplo_03 extends geneticos{
    public static void main(String[] args) {
        double[][] r = {{-2.0,2.0},{-2.0,2.0}};
        // A population of 10 gives Ngood = 10/4 = 2 and Nmut = (int)(10·0.01) = 0, so no mutations
        // happen in this run.
        ejemplo_03 aplica = new ejemplo_03(10,2,3,r);
        aplica.Itera();
    }
    
    ejemplo_03(int poblacion, int parametros, int iter, double[][] Ran){
        super(poblacion,parametros,iter,Ran);
        
    }
    
    @Override
    public double funcion(double[] x) {
        double x1, x2, f;
        x1 = x[0];
        x2 = x[1];
        f = (x1-2)*(x1-2)*(x1-2)*(x1-2)+(x1-2.0)*(x1-2.0)*x2*x2 + (x2+1)*(x2+1);
        return f;
    }
}
