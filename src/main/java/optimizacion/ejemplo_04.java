/*
 * Poses a quadratic program for QP's active-set solver. The objective has Hessian 2I and gradient
 * 2(x1 − 1), 2(x2 − 2.5), which is (x1 − 1)² + (x2 − 2.5)² up to a constant. The constraints come
 * from a five-row table, and the solver starts from (1, 1).
 */
package optimizacion;

import operaciones.Matriz;

public class ejemplo_04 extends QP {
    public static void main(String[] args){
        ejemplo_04 aplica = new ejemplo_04();
        double[] X = new double[]{1.0,1.0};
        aplica.activeSetSolution(new Matriz(X),new Matriz(Restricciones()),0,5);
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
    
    public static double[][] Restricciones(){
        // Five rows of three numbers each; QP decides how the columns are read.
        double[][] A = {{1.0,-2.0,-2.0},
                        {-1.0,-2.0,-6.0},
                        {-1.0,2.0,-2.0},
                        {1.0,0.0,0.0},
                        {0.0,1.0,0.0}};
        return A;
    }
}
