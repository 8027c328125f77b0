/*
 * Minimises f = 4·x1² + x2² through the methods inherited from minimos, supplying the function,
 * its gradient (8·x1, 2·x2) and its constant Hessian diag(8, 2). main runs Forsite from (2, 2),
 * where f is 16 + 4 = 20. valor is a separate hand check of one step from X=(2,2) toward
 * P=(0.2215,0.2215).
 */
package optimizacion;

import operaciones.Matriz;

public class ejemplo07 extends minimos{


    public static void main(String[] arg) {
        ejemplo07 aplica = new ejemplo07();
        double[] x = new double[]{2.0,2.0};
        aplica.Forsite(new Matriz(x));
    }

    public void valor(){
       double[] a = new double[]{2.0,2.0};    //X
       double[] b = new double[]{0.2215,0.2215};    //P
       
       Matriz X1 = new Matriz(a);
       Matriz X2 = new Matriz(b);
       
       // Y = P − X = (−1.7785, −1.7785) is the displacement that the step length is measured
       // along.
       Matriz Y = X2.menos(X1);
       Matriz d = Unitario(Y);
       Matriz p = new Matriz(b);
       Matriz H = Hessiano(X1);
       Gradiente(X1);
        System.out.println("Y");
       Y.imprime();
       double alpha = alpha_Direcccion(X1,Y);
        
       System.out.println(alpha+" -- "+alpha_MD(p,H));
       
      // Moves X1 by alpha times the unit vector d built from Y.
      X1 = X1.mas(d.por(alpha));
      
        X1.imprime();
        
       
    }

    @Override
    public double funcion(Matriz x) {
        double x1, x2, f;
        x1 = x.obten(0, 0);
        x2 = x.obten(1, 0);
        f = 4.0*x1*x1+x2*x2;
        
        return f;
    } 

    @Override
    public Matriz Gradiente(Matriz x) {
        double x1, x2;
        double[] g = new double[2];
        x1 = x.obten(0, 0);
        x2 = x.obten(1, 0);
        
        g[0]= 8.0*x1;
        g[1]= 2.0*x2;
        
        Matriz grad = new Matriz(g);
        return grad;
    }

    @Override
    public Matriz Hessiano(Matriz x) {
        double[][] h = new double[2][2];
        double x1, x2;
        x1 = x.obten(0, 0);
        x2 = x.obten(1, 0);
        
        h[0][0] = 8.0;
        h[0][1] = 0.0;
        h[1][0] = 0.0;
        h[1][1] = 2.0;
        
        
        Matriz hess = new Matriz(h);        
        return hess;
    }
}
