/*
 * Builds small matrices and prints the results of Matriz's por and mas.
 */
package optimizacion;

import operaciones.Matriz;

public class ejercicio {
    
    public static void main(String[] args){
        double[][] a = {{  1,  3, -1},
                        {  4,  6, 10}};
        Matriz A = new Matriz(a);
        double[][] b = {{  1,  -3},
                        {  1,   0},
                        {  4,   3}};
        // A is 2×3 and C is 3×2, so their shapes line up for A·C in that order.
        new Matriz(b);
        double[][] c = {{ -1,  -5},
                        {  6,   7},
                        { 11,   9}};
        Matriz C = new Matriz(c);
        
        Matriz D1=A.por(C);D1.imprime();
        // D1 is reassigned, so the first result is printed before it is replaced.
        D1 = A.mas(A);D1.imprime();
        
    }
    
    
}
