/*
 * Runs the interior method of Restricciones on an objective with gradient 2(x − 2) and Hessian 2I,
 * which is (x1 − 2)² + (x2 − 2)² up to a constant. It starts from (1, 1) and uses two constraint
 * rows.
 */
package optimizacion;

import operaciones.Matriz;

public class ejemplo_06 extends Restricciones{
    public static void main(String[] args){
        ejemplo_06 aplica = new ejemplo_06();
        double[] X = new double[]{1.0,1.0};
        // There is one starting value per constraint row: two rows, two entries.
        double[] l = new double[]{100.0,100.0};
        aplica.interior(new Matriz(X), l, 0.2, 0.1);
        
    }

    @Override
    public Matriz Hessiano(Matriz X) {
        double[][] H = {{2,0},{0,2}};
        return new Matriz(H);
    }

    @Override
    public Matriz Gradiente(Matriz X) {
        double[] g = new double[2];
        g[0] = 2.0*(X.obten(0, 0)-2.0);
        g[1] = 2.0*(X.obten(1, 0)-2.0);
        return new Matriz(g);
    }

    @Override
    public double[][] Restricciones() {
        double[][] A = {{1.0,1.0,4.0},
                        {2.0,-1.0,0.0}};
        return A;
    }
}
