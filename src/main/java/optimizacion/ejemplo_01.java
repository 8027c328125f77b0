/*
 * Gives the function (x1 − 2)⁴ + (x1 − 2)²·x2² + (x2 + 1)², its gradient and its Hessian to the
 * minimisers in minimos. main runs BFGS, Newton and steepest descent, each from (1, 1). Every term
 * is non-negative and all vanish at (2, −1), so the minimum there is 0.
 */
package optimizacion;

import operaciones.Matriz;

public class ejemplo_01 extends minimos{

    public static void main(String[] arg) {
        ejemplo_01 aplica = new ejemplo_01();
        double[] x = new double[]{1.0, 1.0};
        aplica.BFGS(new Matriz(x));
        aplica.Newton(new Matriz(x));
        aplica.Maximo_Descenso_Gradiente(new Matriz(x));
    }

    @Override
    public double funcion(Matriz x) {
        double x1, x2, f;
        x1 = x.obten(0, 0);
        x2 = x.obten(1, 0);
        // Worked value: at (1, 1), f = 1 + 1 + 4 = 6.
        f = (x1-2)*(x1-2)*(x1-2)*(x1-2)+(x1-2.0)*(x1-2.0)*x2*x2 + (x2+1)*(x2+1);
        return f;
    }

    @Override
    public Matriz Gradiente(Matriz x) {
        double x1, x2;
        double[] g = new double[2];
        x1 = x.obten(0, 0);
        x2 = x.obten(1, 0);
        // At (1, 1) the gradient is (−4 − 2, 2 + 4) = (−6, 6).
        g[0] = 4*(x1-2)*(x1-2)*(x1-2) + 2*(x1-2.0)* x2 * x2;
        g[1] = 2 * (x1 -2.0 )*(x1-2) * x2 + 2*(x2+1);
        Matriz grad = new Matriz(g);
        return grad;
    }

    @Override
    public Matriz Hessiano(Matriz x) {
        double[][] h = new double[2][2];
        double x1, x2;
        x1 = x.obten(0, 0);
        x2 = x.obten(1, 0);
        h[0][0] = 12* (x1-2.0) * (x1-2.0) + 2 * x2 * x2;
        // Both mixed partials are computed by the same formula, so the Hessian stays symmetric.
        h[0][1] = 4 * (x1-2.0) * x2 ;
        h[1][0] = 4 * (x1-2.0)* x2;
        h[1][1] = 2* (x1-2.0) * (x1-2.0) + 2;
        Matriz hess = new Matriz(h);        
        return hess;
    }
    
}
