/*
 * Runs aleatoria's random search and then its simulated annealing on the same quartic used in
 * ejemplo_01. Both take 100000 draws over [−2, 2]², and annealing starts at T = 10000 with alfa =
 * 0.99.
 */
package optimizacion;

public class ejemplo_02 extends aleatoria{
    public static void main(String[] args) {
        double[][] r = {{-2.0,2.0},{-2.0,2.0}};
        ejemplo_02 aplica = new ejemplo_02(r,100000);
        aplica.busqueda();
        aplica.SA(10000.0, 0.99);
    }
    ejemplo_02(double[][] r,int n){
        super(r,n);
    }
    
    @Override
    public double funcion(double[] x) {
        double x1, x2, f;
        x1 = x[0];
        x2 = x[1];
        // The minimum at (2, −1) lies on the upper edge for x1, which uniform draws approach but
        // never reach.
        f = (x1-2)*(x1-2)*(x1-2)*(x1-2)+(x1-2.0)*(x1-2.0)*x2*x2 + (x2+1)*(x2+1);
        return f;
    }
}
