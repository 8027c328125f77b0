/*
 * Supplies test problems to the root finders in zeros. The scalar cubic x³ − 5x² + 7x − 3 factors
 * as (x − 1)²(x − 3): it has a double root at 1 and a simple root at 3, with first and second
 * derivatives given for the Newton variants. The two-equation system is handed to the matrix form
 * of Newton_Raphson together with its Jacobian J. main runs only funcion02.
 */
package optimizacion;

import operaciones.Matriz;

public class ejemplo11 extends zeros{
    
    public static void main(String[] args) {
        funcion02();
    }
    
    public static void funcion01(){
        ejemplo11 aplica = new ejemplo11();
        double x0 = 0.0;
        double x1 = 4.5;
        System.out.println("Metodo de Secante");
        // The secant method starts from the pair 0 and 4.5, while both Newton variants start from
        // 4.5.
        aplica.secante(x0, x1);
        System.out.println("Metodo de Newton");
        aplica.Newton_Raphson(x1);
        System.out.println("Metodo de Newton Modificado");
        aplica.Newton_Raphson_Modificado(x1);   
    }
    
    public static void funcion02(){
        ejemplo11 aplica = new ejemplo11();
        double[] x = new double[]{0.0 , 1.0};
        System.out.println("M\ufffdtodo de Newton");
        aplica.Newton_Raphson(new Matriz(x));   
    }
    
    @Override
    public double funcion(double x) {
        return x*x*x - 5.0*x*x + 7.0*x - 3.0;
    }

    @Override
    public double derivada(double x) {
        // This equals (3x − 7)(x − 1), which is zero at the double root x = 1.
        return 3.0 * x * x - 10.0 * x + 7.0;
    }

    @Override
    public double dderivada(double x) {
        return 6.0 * x - 10.0;
    }
    
    @Override
    public Matriz funcion(Matriz r) {
        double[] f = new double[]{0.0,0.0};
        double x = r.obten(0, 0);
        double y = r.obten(1, 0);
        // f1 is zero on the parabola y = x² − 2x + 0.5, and f2 is zero on the ellipse x² + 4y² =
        // 4. Roots of the system are their crossings.
        f[0]= x*x -2.0*x -y+0.5;
        f[1]= x*x + 4.0*y*y - 4.0;
        return new Matriz(f);
    }

    @Override
    public Matriz J(Matriz r) {
        // Rows are equations and columns are partial derivatives by x then y. At the start (0, 1)
        // this gives [[−2, −1], [0, 8]], with f = (−0.5, 0).
        double[][] M = new double[2][2];
        double x = r.obten(0, 0);
        double y = r.obten(1, 0);
        M[0][0] = 2*x-2;M[0][1] = -1;
        M[1][0] = 2*x;M[1][1] = 8*y;
        return new Matriz(M);
    }
    
}
