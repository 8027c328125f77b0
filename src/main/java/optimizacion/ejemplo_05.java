/*
 * Hands the same objective and constraint table as ejemplo_04 to the barrier method of
 * Restricciones, starting from (1, 1) with the parameter 100.0. The objective is again (x1 − 1)² +
 * (x2 − 2.5)² up to a constant, given by its gradient and Hessian.
 */
package optimizacion;

import operaciones.Matriz;

public class ejemplo_05 extends Restricciones{
    public static void main(String[] args){
        ejemplo_05 aplica = new ejemplo_05();
        double[] X = new double[]{1.0,1.0};
        double[] l = new double[]{100.0,100.0,100.0,100.0,100.0};
        aplica.Barrera(new Matriz(X),100.0);
        
    }
    
    @Override
    public Matriz Hessiano(Matriz X) {
        double[][] H = {{2,0},{0,2}};
        return new Matriz(H);
    }

    @Override
    public Matriz Gradiente(Matriz X) {
        double[] g = new double[2];
        g[0] = 2.0*(X.obten(0, 0)-1.0);
        g[1] = 2.0*(X.obten(1, 0)-2.5);
        return new Matriz(g);
    }

    @Override
    public double[][] Restricciones() {
        double[][] A = {{1.0,-2.0,-2.0},
                        {-1.0,-2.0,-6.0},
                        {-1.0,2.0,-2.0},
                        {1.0,0.0,0.0},
                        {0.0,1.0,0.0}};
        return A;
    }
}
